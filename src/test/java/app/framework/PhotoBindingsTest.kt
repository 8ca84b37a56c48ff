package app.framework

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import app.ui.databinding.CameraBinding
import app.ui.databinding.LoadingResultBinding
import app.ui.databinding.ModelPictureListBinding
import app.ui.databinding.PhotoListBinding
import app.ui.databinding.TabsBinding
import app.ui.databinding.ViewFragmentBinding
import cn.wvandroidutq.hdyctsalloy.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotoBindingsTest {

    private val component = object : DataBindingComponent {}
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    private fun View.byId(id: Int): View? = (this as ViewGroup).findViewById(id)

    /** Each photo-module layout is bound as its DataBinderMapperImpl binds it: the views are found by id and the root carries its binding. */
    @Test
    fun photoLayoutsBindTheirViews() {
        val cameraRoot = inflate(R.layout.photo_fragment_camera_preview)
        val camera = CameraBinding(component, cameraRoot)
        assertSame(cameraRoot.byId(R.id.camera_capture_button), camera.captureButton)
        assertSame(cameraRoot.byId(R.id.layout_camera_preview), camera.measureFrame)
        assertSame(cameraRoot.byId(R.id.beauty_seek), camera.zoomSeekBar)
        assertSame(cameraRoot.byId(R.id.title), camera.titleText)
        assertSame(camera, cameraRoot.getTag(R.id.dataBinding))
        assertFalse(camera.hasPendingBindings())

        val loadingRoot = inflate(R.layout.photo_magic_dialog_loading_result)
        val loading = LoadingResultBinding(component, loadingRoot)
        assertSame(loadingRoot.byId(R.id.loadingResultScanProgress), loading.progressBar)
        assertSame(loadingRoot.byId(R.id.loadingResultAd), loading.frameLayout)
        assertSame(loadingRoot.byId(R.id.loadingResultBackIv), loading.backButton)

        val galleryRoot = inflate(R.layout.photo_activity_gallery)
        val gallery = TabsBinding(component, galleryRoot)
        assertSame(galleryRoot.byId(R.id.tabs), gallery.tabLayout)
        assertSame(galleryRoot.byId(R.id.view_pager), gallery.viewPager)
        assertSame(galleryRoot, gallery.rootLayout)

        val photoRoot = inflate(R.layout.photo_fragment_photo)
        val photos = PhotoListBinding(component, photoRoot)
        assertSame(photoRoot.byId(R.id.photo_list), photos.recyclerView)
        assertSame(photos, photoRoot.getTag(R.id.dataBinding))

        val modelRoot = inflate(R.layout.photo_fragment_model_picture)
        assertSame(modelRoot.byId(R.id.model_picture_list), ModelPictureListBinding(component, modelRoot).photoList)

        val hostRoot = inflate(R.layout.photo_activity_camera_preview)
        val host = ViewFragmentBinding(component, hostRoot)
        assertSame(hostRoot, host.constraintLayout)
        assertSame(host, hostRoot.getTag(R.id.dataBinding))
    }
}
