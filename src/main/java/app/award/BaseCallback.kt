package app.award

/**
 * 功能: 抽象基类
 */
abstract class BaseCallback {
}
