package app.arch.viewmodel

/** A screen that hands out its view model. */
interface IViewModelProvider<VM> {
    val viewModel: VM
}
