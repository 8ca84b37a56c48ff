/*
 * Shows a non-cancelable welcome dialog that asks the user to agree or disagree and lists
 * permission entries in a RecyclerView. createBinding inflates the layout and wires both buttons.
 * onActivityCreated then fills the activity-scoped view model with an agreement URL and a
 * clickable hint, and builds the list. Agreeing reports -1, stores the current time in both
 * SettingsStore and EventDispatcher, and calls AgreeNotifier. Disagreeing only reports -2. Both
 * buttons then dismiss the dialog.
 */
package app.ui.welcome

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.core.adapter.BaseRecyclerAdapter
import app.base.core.adapter.BaseViewHolder
import app.framework.baseAppComponent
import app.base.dialog.BaseBindingFragment
import app.proxy.cache.EventDispatcher
import app.proxy.cache.AppInfo
import app.proxy.core.init.state.AgreeNotifier
import app.splash2.NfAdTmplMediaPBinding
import app.splash2.StringIds
import app.settings.store.SettingsStore
import app.splash2.settings.PermissionItemBinding
import app.splash2.settings.WelcomeBinding
import app.support.codec.text.util.StringDecoder
import base.common.util.display.ScreenUtils
import kotlin.math.roundToInt

class WelcomeDialog : BaseBindingFragment<WelcomeBinding>() {

    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance.
     * It is lazy, and first read in onActivityCreated, when requireActivity can no longer throw.
     */
    private val viewModel: AgreementTextFormatter by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                .get(AgreementTextFormatter::class.java)
    }

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WelcomeBinding {
        // This assignment fills the lateinit field that onActivityCreated reads, so createBinding
        // must run before it.
        binding = WelcomeBinding.inflate(inflater, container, false)
        // Order matters: the event and the -1 result go out first, then the agreement time is
        // saved, and listeners are notified before the dialog closes.
        binding.agreeButton.setOnClickListener {
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 240))
            dispatchResult(-1)
            val time = System.currentTimeMillis()
            SettingsStore.getInstance().saveLong(time)
            // The same timestamp goes to both stores, so the two records always match.
            EventDispatcher.putLong(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 146), time)
            AgreeNotifier.notifyAgreed()
            // This form of dismiss does not throw if the activity has already saved its state.
            dismissAllowingStateLoss()
        }
        // Disagreeing saves nothing and does not notify AgreeNotifier.
        binding.disagreeButton.setOnClickListener {
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 38))
            dispatchResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    lateinit var binding: WelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 89))
        binding.setViewModel(viewModel)
        viewModel.agreementUrl.setValue(StringDecoder.decode(byteArrayOf(), 87) + AppInfo.getIdentifier())

        val hintText = baseAppComponent.application().getText(StringIds.open_welcome_continue_hint2)
        val spannable = viewModel.buildHintText(hintText)
        viewModel.hintText.setValue(spannable)
        // Without this movement method, clickable spans in the built hint text would not respond
        // to taps.
        binding.hintTextView.movementMethod = LinkMovementMethod.getInstance()


        // Each decoded key becomes a ConfirmInfo row with an icon, a name, a description and the
        // key itself. A key with no matching branch gets icon 0 and empty texts.
        val itemList = arrayOf(
                StringDecoder.decode(byteArrayOf(), 57),
                StringDecoder.decode(byteArrayOf(), 45))
                .map {
                    val application = baseAppComponent.application()
                    when (it) {
                        StringDecoder.decode(byteArrayOf(), 57) -> ConfirmInfo(
                                NfAdTmplMediaPBinding.open__icon_cunchu,
                                application.getString(StringIds.open_perm_name_cunchu),
                                application.getString(StringIds.open_perm_desc_cunchu), it
                        )
                        StringDecoder.decode(byteArrayOf(), 45) -> ConfirmInfo(
                                NfAdTmplMediaPBinding.open__icon_sheb,
                                application.getString(StringIds.open_perm_name_shebei),
                                application.getString(StringIds.open_perm_desc_shebei), it
                        )
                        StringDecoder.decode(byteArrayOf(), 146) -> ConfirmInfo(
                                NfAdTmplMediaPBinding.open__icon_map,
                                application.getString(StringIds.open_perm_name_weizhi),
                                application.getString(StringIds.open_perm_desc_weizhi), it
                        )
                        else -> ConfirmInfo(0, "", "", it)
                    }
                }

        binding.permissionList.layoutManager = LinearLayoutManager(requireContext())
        binding.permissionList.adapter = PermissionAdapter(requireContext(), itemList.toMutableList())

    }

    class PermissionAdapter(context: Context, dataList: MutableList<ConfirmInfo>?) :
            BaseRecyclerAdapter<PermissionViewHolder, ConfirmInfo>(context, dataList) {
        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            // getItem may return null. That position is then left unbound and keeps whatever the
            // holder showed before.
            getItem(position)?.run { holder.bind(this) }
        }

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): PermissionViewHolder {
            return PermissionViewHolder(PermissionItemBinding.inflate(inflater, group, false))
        }
    }

    class PermissionViewHolder(itemBinding: PermissionItemBinding) : BaseViewHolder<ConfirmInfo, PermissionItemBinding>(itemBinding) {

        override fun onBind(item: ConfirmInfo, position: Int) {
            bind(item)
        }

        fun bind(item: ConfirmInfo) {
            binding.setItem(item)
            // Applies the item now rather than on the next frame, so a recycled row never draws
            // its previous item.
            binding.executePendingBindings()
        }
    }

    override fun getDialogHeight(): Int {
        // 80% of the screen height, rounded: a 1999 px screen gives 1599.2, which rounds to 1599.
        return (ScreenUtils.getScreenHeight() * 0.8F).roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
