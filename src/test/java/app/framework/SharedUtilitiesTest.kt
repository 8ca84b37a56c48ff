package app.framework

import app.api.CleanDbApi
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SharedUtilitiesTest {

    /** The clean-db call asks GET get/cleandb with the values query and reads the counter it answers. */
    @Test
    fun cleanDbCallReadsCounter() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"count":3,"key":"k","value":"v","timestamp":42}"""))
        server.start()
        try {
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CleanDbApi::class.java)

            val params = runBlocking { api.cleanDb("a,b") }

            assertEquals(3, params.count)
            assertEquals(42L, params.timestamp)
            assertEquals("/get/cleandb?values=a%2Cb", server.takeRequest().path)
        } finally {
            server.shutdown()
        }
    }
}
