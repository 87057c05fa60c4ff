/*
 * A dialog that shows one organisation's icon and name and the trainee's name, with a back button
 * that dismisses it. The item reaches the dialog only through its arguments, stored as a
 * Serializable under TAG, and it is read back from there each time it is used. The view binding is
 * created in onCreateView and filled in onViewCreated, so that order is required.
 */
package fr.dallavan.bienvenueformation.ui.accountTrainee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import fr.dallavan.bienvenueformation.databinding.TraineeOrgaDialogBinding
import fr.dallavan.bienvenueformation.model.uiObject.TraineeOrganisationUi

class TraineeOrganisationDialog() : DialogFragment() {
    companion object {
        /**
         * Also used as the argument key for the item.
         */
        const val TAG = "TraineeOrganisationDialog"
    }

    // Held in the arguments, which the fragment manager restores when it recreates the dialog.
    constructor(traineeOrganisationUi: TraineeOrganisationUi) : this() {
        arguments = Bundle().apply { putSerializable(TAG, traineeOrganisationUi) }
    }

    /**
     * A getter, not a stored value, so it re-reads the arguments on each access. requireArguments
     * throws if the dialog was built with the no-argument constructor and given no arguments.
     */
    private val traineeOrganisationUi get() = requireArguments().getSerializable(TAG) as TraineeOrganisationUi

    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TraineeOrgaDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false: the container supplies the layout params, and the
        // fragment adds the view itself.
        return TraineeOrgaDialogBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With an empty URL no load starts and the spinner is hidden at once.
        // Either Picasso outcome hides it.
        if (traineeOrganisationUi.orgaIconUrl.isNotEmpty()) {
            Picasso.get().load(traineeOrganisationUi.orgaIconUrl).into(binding.iIconOrga,
                object : Callback {
                    override fun onSuccess() {
                        binding.iconLoading.visibility = View.GONE
                    }

                    override fun onError(e: Exception?) {
                        binding.iconLoading.visibility = View.GONE
                    }

                })
        } else {
            binding.iconLoading.visibility = View.GONE
        }

        binding.tOrga.text = traineeOrganisationUi.orgaName
        binding.tName.text = traineeOrganisationUi.traineeName
        binding.bBack.setOnClickListener {
            dismiss()
        }
    }
}
