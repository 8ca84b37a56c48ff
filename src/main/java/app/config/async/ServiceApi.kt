package app.config.async

import android.content.Context
import android.content.Intent

interface ServiceApi {

    /**
     * 서비스가 활성화되어 있는지 여부를 나타냅니다.
     *
     * @return 서비스가 활성화되어 있는지 여부
     */
    val isEnabled: Boolean

    /**
     * 서비스 설정을 나타냅니다.
     *
     * @return 서비스 설정
     */
    val config: Settings2?

    /**
     * 서비스 이름을 나타냅니다.
     *
     * @return 서비스 이름
     */
    val displayName: String?

    /**
     * 서비스 버전을 나타냅니다.
     *
     * @return 서비스 버전
     */
    val version: String?

    /**
     * 액티비티를 시작합니다.
     *
     * @param context 컨텍스트
     * @param activity 시작할 인텐트
     */
    fun startActivity(context: Context, activity: Intent)

    /**
     * 서비스 리스너 등록.
     */
    fun registerListener(listener: StringIntMapper)

    /**
     * 서비스 리스너 해제.
     */
    fun unregisterListener(listener: StringIntMapper)

    /**
     * 서비스 초기화.
     */
    fun initialize(context: Context)

    /**
     * 서비스 종료.
     */
    fun shutdown()

    /**
     * 서비스 일시정지 신호 전송.
     */
    fun onPause()

    /**
     * 서비스 작업 요청.
     */
    fun startTask(context: Context, task: Intent)

}
