/*
 * A shared ValueConsumer that ignores every value passed to it, for callers that need a consumer
 * but no result.
 */
package app.ui.webpage.listener;

import app.functional.ValueConsumer;

/**
 * 不处理回调结果
 */
public final class NoOpDownloadConsumer implements ValueConsumer {
    public static final NoOpDownloadConsumer instance = new NoOpDownloadConsumer();

    @Override
    public final void accept(Object o) {
    }
}
