/*
 * Shows a trainee dialog for a section that creates, replaces or edits a trainee, depending on the
 * action type. openDialog writes the section, trainee id and action type into the injected view
 * model before showing the dialog. When the view is built, the action type decides which
 * containers are visible. Tab changes move the nested navigation host between two destinations.
 * The view model's canDismiss flag closes the dialog, and onDismiss then runs the caller's
 * optional callback.
 */
package fr.dallavan.bienvenueformation.ui.day.addTrainee

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayout
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DialogAddTraineeBinding
import fr.dallavan.bienvenueformation.ui.base.BaseDialogFragment
import org.koin.android.ext.android.inject

class ActionDataTraineeDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "AddTraineeDialog"

        /**
         * Does nothing when ft is null. Touching dialog.viewModel here resolves the injected
         * instance before the dialog is shown, so onViewCreated later reads the values set in this
         * block.
         */
        fun openDialog(ft: FragmentManager?, sectionId: Int, traineeId: Int?, actionType: ACTION_TYPE, onDismissAction: (() -> Unit)? = null) {
            ft?.let {
                val dialog = ActionDataTraineeDialog()
                dialog.viewModel.also { vm ->
                    vm.sectionId = sectionId
                    vm.traineeRemoteId = traineeId
                    vm.resetList()
                    vm.actionType = actionType
                }
                dialog.onDismissAction = onDismissAction
                dialog.show(it, TAG)
            }
        }

        enum class ACTION_TYPE{
            CREATE, EDIT, REMPLACE
        }
    }

    private lateinit var binding: DialogAddTraineeBinding
    /**
     * Koin resolves this lazily on first access, and openDialog makes that first access before
     * show.
     */
    private val viewModel: ActionDataTraineeViewModel by inject()
    /**
     * Runs after every dismissal, from onDismiss; when null, nothing runs.
     */
    private var onDismissAction : (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the DialogWhenLarge theme the dialog fills the screen on small devices and floats
        // on large ones.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddTraineeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EDIT hides the tabs and the navigation host and shows only the edit container. CREATE
        // and REMPLACE share one setup: they relabel the second tab and show the navigation host.
        when (viewModel.actionType) {
            ACTION_TYPE.EDIT -> {
                binding.tabTop.visibility = View.GONE
                binding.fEdit.visibility = View.VISIBLE
                binding.mNavAddTrainee.visibility = View.GONE
            }
            ACTION_TYPE.CREATE -> {
                binding.tabTop.getTabAt(1)?.setText(R.string.go_new_trainee)
                binding.fEdit.visibility = View.GONE
                binding.mNavAddTrainee.visibility = View.VISIBLE
            }
            ACTION_TYPE.REMPLACE -> {
                binding.tabTop.getTabAt(1)?.setText(R.string.go_new_trainee)
                binding.fEdit.visibility = View.GONE
                binding.mNavAddTrainee.visibility = View.VISIBLE
            }
        }

        binding.tabTop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only tab index 1 opens the new-trainee fragment; any other tab, or a null tab,
                // navigates back to the exit destination. Reselecting the current tab is ignored.
                val isNavNewTrainee = tab != null && tab.position == 1
                if (isNavNewTrainee) {
                    binding.mNavAddTrainee.findNavController().navigate(R.id.action_addTraineeDialogExit_to_addTraineeNewFragment)
                } else {
                    binding.mNavAddTrainee.findNavController().navigate(R.id.action_addTraineeNewFragment_to_addTraineeDialogExit)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewModel.canDismiss.observe(viewLifecycleOwner) { canClose ->
            if (canClose) {
                // The flag is cleared before dismissing, so a later observer of the same LiveData
                // does not receive true and close at once.
                viewModel.canDismiss.value = false
                dismiss()
            }
        }
    }
}
