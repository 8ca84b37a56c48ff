package album.photo.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.GalleryFragment
import app.gallery.model.MediaItem
import app.gallery.ui2.DeleteItemListener
import app.gallery.ui2.FinishListener
import app.gallery.ui2.GalleryItemClickListener
import app.gallery.ui2.GalleryScrollListener
import app.gallery.ui2.NextItemClickListener
import app.gallery.ui2.PhotoListObserver
import app.gallery.ui2.PhotoSaveListener
import app.gallery.ui2.PrevItemClickListener
import app.storage.util.FileUtils
import com.bumptech.glide.Glide
import com.vellafen.gallery.view.GalleryLayoutManager
import java.io.File
import kotlin.jvm.internal.Ref

/** Photo viewer the magnifier's saved and picked photos open in: pages through the photos of its storage folder. */
class GalleryController : AppCompatActivity() {

    enum class GalleryDrag { NONE, PREVIEW }

    lateinit var binding: ViewDataBinding
    lateinit var layoutManager: GalleryLayoutManager
    lateinit var outputDirectory: File
    val mediaList = ArrayList<MediaItem>()
    val adapter = PhotoAdapter()
    var currentPage = 0
    var dragState = GalleryDrag.NONE
    private val photos = MutableLiveData<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = GalleryFragment.inflate(layoutInflater)
        binding = views
        setContentView(views.root)
        outputDirectory = FileUtils.getStorageDir(this)
        layoutManager = GalleryLayoutManager(this)
        views.recyclerView.layoutManager = layoutManager
        views.recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(views.recyclerView)
        views.recyclerView.addOnScrollListener(
            GalleryScrollListener(this, Ref.IntRef(), Ref.FloatRef().apply {
                element = resources.displayMetrics.widthPixels.toFloat()
            }, Ref.FloatRef())
        )
        views.backButton.setOnClickListener(FinishListener(this))
        views.saveButton.setOnClickListener(PhotoSaveListener(this))
        views.prevButton.setOnClickListener(PrevItemClickListener(this))
        views.nextButton.setOnClickListener(NextItemClickListener(this))
        views.deleteButton.setOnClickListener(DeleteItemListener(this))
        photos.observe(this, PhotoListObserver<MediaItem>(this))
        photos.value = (outputDirectory.listFiles() ?: emptyArray()).filter { it.isFile }.sortedBy { it.name }
            .map { MediaItem(path = it.absolutePath, name = it.absolutePath) }.toMutableList()
    }

    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<MediaItem> = emptyList()

        fun updateData(list: List<MediaItem>) {
            items = ArrayList(list)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewer_gallery_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.setOnClickListener {
                GalleryItemClickListener.onItemClick((binding as GalleryFragment).recyclerView, it, position)
            }
            Glide.with(holder.itemView).load(items[position].name).into(holder.itemView as android.widget.ImageView)
        }
    }
}
