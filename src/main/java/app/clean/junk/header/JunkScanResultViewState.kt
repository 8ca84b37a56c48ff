package app.clean.junk.header

/** The WeChat/QQ page header's result after a clean (see TxUiHelper.getScanResultState). */
enum class JunkScanResultViewState { NO_JUNK_FOUND, JUNK_FOUND, JUNK_WARNING }
