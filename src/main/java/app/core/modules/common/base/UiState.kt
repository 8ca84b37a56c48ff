package app.core.modules.common.base

/** What a page shows while its data loads: [ShowLoading], then [ShowEmpty] or [ShowError] when nothing can be shown. */
sealed class UiState

object ShowLoading : UiState()

object ShowEmpty : UiState()

class ShowError(val message: String) : UiState()
