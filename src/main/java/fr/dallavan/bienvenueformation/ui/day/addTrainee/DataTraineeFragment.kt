/*
 * Shows a form for creating, editing or replacing a trainee, and sends the result through
 * ActionDataTraineeViewModel. When the view is created, it loads the view model's data, then fills
 * the standard fields from viewModel.trainee and the custom-field list from the view model's
 * lists. Custom-field edits made in TraineeCustomFieldAdapter come back through onCustomChange,
 * which stores them in viewModel.toUpdateTraineeCustomFieldValue. Confirming checks the form, may
 * first ask the user to acknowledge a message, and then runs the call that matches
 * viewModel.actionType. Closing is signalled by posting true to viewModel.canDismiss rather than
 * by dismissing directly.
 */
package fr.dallavan.bienvenueformation.ui.day.addTrainee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.databinding.DialogAddTraineeNewBinding
import fr.dallavan.bienvenueformation.model.data.CustomFieldData
import fr.dallavan.bienvenueformation.model.mapper.PostTrainee
import fr.dallavan.bienvenueformation.model.uiObject.ToUpdateTraineeCustomField
import fr.dallavan.bienvenueformation.ui.base.BaseFragment
import fr.dallavan.bienvenueformation.ui.day.addTrainee.ActionDataTraineeDialog.Companion.ACTION_TYPE
import fr.dallavan.bienvenueformation.utils.DialogTools
import fr.dallavan.bienvenueformation.utils.Util

import org.koin.android.ext.android.inject

import java.util.Date

import timber.log.Timber

/**
 * Rx subscriptions are kept in disposableList under fixed keys, so starting the same request again
 * disposes the earlier one first.
 */
class DataTraineeFragment : BaseFragment() {
    private lateinit var binding: DialogAddTraineeNewBinding
    val organisationPreferenceManager: OrganisationPreferenceManager by inject()
    private val viewModel: ActionDataTraineeViewModel by inject()
    /**
     * The adapter starts with empty lists and gets its data only after loadingData completes (see
     * updateListCustomField).
     */
    private var adapter: TraineeCustomFieldAdapter =
        TraineeCustomFieldAdapter(emptyList(), emptyList(), this::onCustomChange)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddTraineeNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel stays active even when trainee creation is disabled, because it is wired before
        // the early return below.
        binding.cancel.setOnClickListener { viewModel.canDismiss.postValue(true) }

        // This check applies to every action type, not only creation: when it is off, the form is
        // hidden, nothing is loaded, and the confirm listener is never set.
        if (!organisationPreferenceManager.isAllowTraineeCreationEnabled) {
            binding.gAllElement.isGone = true
            binding.tError.isVisible = true
            binding.tError.text = getString(R.string.error_add_trainee_disabled)
            return
        }

        binding.rCustomField.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rCustomField.adapter = adapter

        // The same view serves all three actions, so only the confirm button label differs here.
        when(viewModel.actionType) {
            ACTION_TYPE.EDIT -> binding.bConfirm.setText(R.string.edit)
            ACTION_TYPE.CREATE -> binding.bConfirm.setText(R.string.create)
            ACTION_TYPE.REMPLACE -> binding.bConfirm.setText(R.string.replace)
        }

        // The form stays hidden until loading ends. On error, the confirm button is hidden, so
        // nothing can be submitted without the loaded data.
        loadingView(true)
        disposableList["loadingData"]?.dispose()
        disposableList["loadingData"] = viewModel.loadingData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    loadingView(false)
                    updateTraineeData()
                    updateListCustomField()
                }, onError = {
                    Timber.e(it)
                    loadingView(false)
                    binding.bConfirm.isGone = true
                    DialogTools.showDialogError(context, it)
                })

        // Validation runs first. With differAppEdits true, the request is sent only from the
        // dialog's positive button. A null or false value sends it at once, and a null context
        // makes the click do nothing.
        binding.bConfirm.setOnClickListener {
            if (isValidForm()) {
                if (organisationPreferenceManager.differAppEdits == true) {
                    context?.let {
                        val builder = AlertDialog.Builder(it)
                        builder.setTitle(R.string.differ_app_edits_title)
                        builder.setMessage(R.string.differ_app_edits_text)
                        builder.setPositiveButton(R.string.ok) { dialog, _ ->
                            confirmTrainee()
                            dialog.dismiss()
                        }
                        builder.create().show()
                    }
                } else {
                    confirmTrainee()
                }
            }
        }

    }

    /**
     * Does nothing when viewModel.trainee is null, which leaves the fields empty.
     */
    private fun updateTraineeData() {
        viewModel.trainee?.let {
            binding.firstname.setText(it.firstname)
            binding.lastname.setText(it.lastname)
            binding.email.setText(it.email)
            binding.phone.setText(it.phone)
            binding.address.setText(it.address)
            binding.zipcode.setText(it.zipCode)
            binding.city.setText(it.city)
            binding.country.setText(it.country)
            binding.establishment.setText(it.establishment)
        }
    }

    /**
     * Keeps at most one pending update per custom field id. For example, typing "A" and then "AB"
     * into field 7 adds one entry and then overwrites its value with "AB". The entry carries the
     * id of the trainee's existing value for that field, or 0 when the trainee has none.
     */
    fun onCustomChange(customFieldData: CustomFieldData, newValue: String) {
        val lToUpdate =
            viewModel.toUpdateTraineeCustomFieldValue.firstOrNull { it.customFieldDataId == customFieldData.id }
        val trainee = viewModel.listTraineeCustomFieldValue.firstOrNull { it.customFieldId == customFieldData.id }

        val traineeCustomFieldValueId = trainee?.id ?: 0
        if (lToUpdate == null) {
            viewModel.toUpdateTraineeCustomFieldValue.add(
                ToUpdateTraineeCustomField(
                    traineeCustomFieldValueId,
                    customFieldData.id,
                    newValue
                )
            )
        } else {
            lToUpdate.value = newValue
        }

        Timber.i(newValue)
    }

    /**
     * Both adapter lists are replaced and the whole list is redrawn, because the adapter was built
     * with empty lists.
     */
    private fun updateListCustomField() {
        adapter.listCustomFieldData = viewModel.customFieldData
        adapter.listTraineeCustomFieldValue = viewModel.listTraineeCustomFieldValue
        adapter.notifyDataSetChanged()
    }

    /**
     * Every check runs, without stopping at the first failure, so all invalid fields show their
     * errors at the same time. Last name and first name are checked only for being empty, while
     * email and phone validity is left to Util.
     */
    private fun isValidForm(): Boolean {
        var valid = true


        binding.lastname.text?.let {
            if (it.isEmpty()) {
                binding.lastname.error = getString(R.string.required_field)
                valid = false
            }
        }

        binding.firstname.text?.let {
            if (it.isEmpty()) {
                binding.firstname.error = getString(R.string.required_field)
                valid = false
            }
        }

        if (!Util.isValidEmail(binding.email.text.toString())) {
            binding.email.error = getString(R.string.email_not_valid)
            valid = false
        }

        if (!Util.isValidPhone(binding.phone.text.toString())) {
            binding.phone.error = getString(R.string.phone_not_valid)
            valid = false
        }


        return valid
    }

    /**
     * First and last name always become strings. The other fields use safe calls, so they may be
     * null when the text is null. updatedAt is in whole seconds, for example 1_700_000_000_999 ms
     * / 1000 = 1_700_000_000.
     */
    private fun confirmTrainee() {

        val trainee = PostTrainee(
            firstname = binding.firstname.text.toString(),
            lastname = binding.lastname.text.toString(),
            email = binding.email.text?.toString(),
            establishment = binding.establishment.text?.toString(),
            phone = binding.phone.text?.toString(),
            address = binding.address.text?.toString(),
            zipcode = binding.zipcode.text?.toString(),
            city = binding.city.text?.toString(),
            country = binding.country.text?.toString(),
            updatedAt = Date().time / 1000
        )

        // CREATE's call finishes through onSuccess, while EDIT and REPLACE finish through
        // onComplete. In every case, success posts canDismiss, and failure shows an error and
        // leaves the form open for another try.
        when (viewModel.actionType) {
            ACTION_TYPE.EDIT -> {
                loadingView(true)
                disposableList["actionEditTrainee"]?.dispose()
                disposableList["actionEditTrainee"] = viewModel.actionEditTrainee(trainee)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onComplete = {
                            loadingView(false)
                            viewModel.canDismiss.postValue(true)
                        }, onError = {
                            loadingView(false)
                            DialogTools.showDialogError(context, it)
                        }
                    )
            }
            ACTION_TYPE.CREATE -> {
                loadingView(true)
                disposableList["addTraineeAndAttendance"]?.dispose()
                disposableList["addTraineeAndAttendance"] = viewModel.addTraineeAndAttendance(trainee)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = {
                            loadingView(false)
                            viewModel.canDismiss.postValue(true)
                        }, onError = {
                            loadingView(false)
                            DialogTools.showDialogError(context, it)
                        }
                    )
            }
            ACTION_TYPE.REMPLACE -> {
                loadingView(true)
                disposableList["actionReplaceTrainee"]?.dispose()
                disposableList["actionReplaceTrainee"] = viewModel.actionReplaceNewTrainee(trainee)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onComplete = {
                            loadingView(false)
                            viewModel.canDismiss.postValue(true)
                        }, onError = {
                            loadingView(false)
                            DialogTools.showDialogError(context, it)
                        }
                    )
            }
        }
    }

    /**
     * While loading, the progress indicator takes the confirm button's place. The scroll view is
     * made invisible rather than gone, so it keeps its space in the layout.
     */
    private fun loadingView(isLoading: Boolean) {
        if (isLoading) {
            binding.pConfirm.isVisible = true
            binding.bConfirm.isGone = true
            binding.scrollView2.isInvisible = true
        } else {
            binding.pConfirm.isGone = true
            binding.bConfirm.isVisible = true
            binding.scrollView2.isVisible = true
        }
    }

}
