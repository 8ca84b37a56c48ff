/*
 * Shows a title, an optional description and a list of ActionHandler rows, taken from the
 * activity-scoped ScenesViewModel. initView sets only the layout manager. Each non-null emission
 * from initObserver fills the text views, attaches the adapter if none is set, and replaces its
 * data.
 */
package scenes.task.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.core.scenes.R
import app.core.scenes.databinding.ScenesFragmentTaskBinding
import app.scenes.model.ActionHandler
import app.cleanup.junkdetail.TaskItemAdapter
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.recycler.adapter.DocumentAdapter

class TaskFragment : BaseBindingFragment() {
    companion object {
        const val defaultPosition = 0
    }

    /**
     * Lives as long as the fragment rather than the view, so a recreated view reuses the same
     * adapter. ActionHandler items render through TaskItemAdapter.
     */
    val adapter by lazy {
        DocumentAdapter().apply {
            register(ActionHandler::class, TaskItemAdapter())
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_task
    }

    override fun getViewModel(): BaseViewModel2 {
        // Scoping to the activity gives every fragment in that activity the same ScenesViewModel
        // and the same LiveData.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        val binding = mBinding as ScenesFragmentTaskBinding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

    }

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).sceneItemsLiveData.observe(viewLifecycleOwner) {
            val groups = it
            when (groups) {
                null -> {
                    return@observe
                }
                else -> {
                    val binding = mBinding as ScenesFragmentTaskBinding
                    binding.title.text = groups.title
                    val description = groups.description
                    // An empty description hides the view entirely instead of leaving a blank
                    // line.
                    if (description.isEmpty()) {
                        binding.description.visibility = View.GONE
                    } else {
                        binding.description.text = description
                        binding.description.visibility = View.VISIBLE
                    }

                    val data = groups.items
                    // The adapter is attached only when the RecyclerView has none, such as after
                    // the view is recreated, and is not reset on every emission.
                    if (binding.recyclerView.adapter == null) {
                        binding.recyclerView.adapter = adapter
                    }
                    // Null items clear the list. The full rebind redraws every row for each
                    // emission.
                    adapter.setData(data ?: emptyList())
                    adapter.notifyDataSetChanged()
                }
            }
        }


    }


    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
