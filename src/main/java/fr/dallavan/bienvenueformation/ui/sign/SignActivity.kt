/*
 * Hosts a signing screen for either a trainee or a trainer, chosen by a type constant passed in
 * the launching intent. The companion starters pack five integer extras. onCreate reads them back,
 * preferring a saved-state bundle over the intent, and onSaveInstanceState writes them out again
 * so a recreated activity reloads the same data. onCreate then asks the view model to load trainee
 * or trainer data and keeps the returned subscription in disposableList, which onDestroy disposes.
 */
package fr.dallavan.bienvenueformation.ui.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fr.dallavan.bienvenueformation.databinding.ActivitySignBinding
import fr.dallavan.bienvenueformation.ui.trainerSignature.TrainerSignatureViewModel
import fr.dallavan.bienvenueformation.utils.DialogTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SignActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignBinding

    /**
     * Each of these is set in onCreate, where an extra missing from the intent becomes -1.
     */
    var target: Int? = null
    var currentSequence: Int? = null
    var targetId: Int? = null
    var sectionId: Int? = null
    var dayNumber: Int? = null

    private val viewModel: TrainerSignatureViewModel by viewModel()

    override fun onDestroy() {
        disposableList.forEach { it.value.dispose() }
        super.onDestroy()
    }

    /**
     * Keyed by purpose, so a new subscription under an existing key can dispose the old one first.
     * Every entry is disposed in onDestroy.
     */
    var disposableList = mutableMapOf<String, Disposable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When a saved bundle exists, its value is used instead of the intent. Otherwise the
        // intent extra is read with -1 as the default, so each field ends up non-null.
        target = savedInstanceState?.getInt(EXTRA_TARGET_TYPE)
            ?: intent.getIntExtra(EXTRA_TARGET_TYPE, -1)
        currentSequence = savedInstanceState?.getInt(EXTRA_SEQUENCE)
            ?: intent.getIntExtra(EXTRA_SEQUENCE, -1)

        targetId = savedInstanceState?.getInt(EXTRA_TARGET_ID)
            ?: intent.getIntExtra(EXTRA_TARGET_ID, -1)

        sectionId = savedInstanceState?.getInt(EXTRA_SECTION_ID)
            ?: intent.getIntExtra(EXTRA_SECTION_ID, -1)

        dayNumber = savedInstanceState?.getInt(EXTRA_DAY_NUMBER)
            ?: intent.getIntExtra(EXTRA_DAY_NUMBER, -1)

        // Marks the view model's data as not ready before a new load starts.
        viewModel.isDataIsReady.postValue(false)

        // For example, startActivityFromTrainer(ctx, 3, 42, 7, 2) sets target to 1 and leads to
        // initDataTrainer(7, 2, 42, 3, true). Any other target yields null, so no load is
        // subscribed.
        when (target) {
            TYPE_TRAINEE -> {
                viewModel
                    .initDataTrainee(
                        sectionId!!, dayNumber!!, targetId!!, currentSequence!!, true
                    )
            }
            TYPE_TRAINER -> {
                viewModel
                    .initDataTrainer(
                        sectionId!!, dayNumber!!, targetId!!, currentSequence!!, true
                    )
            }
            else -> null
        }?.let {
            // Disposing any earlier loading subscription keeps only one alive under this key.
            disposableList["loading"]?.dispose()
            // Results are observed on the main thread because both callbacks act on the UI or the
            // activity. An error shows a dialog, passing finish as its callback; completion only
            // logs the view model's current sequence.
            disposableList["loading"] = it
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        DialogTools.showDialogError(this, it) { finish() }
                    },
                    onComplete = {
                        Timber.d(viewModel.currentSequence.toString())
                    }
                )
        }


    }

    /**
     * Only non-null fields are written, under the same keys that onCreate checks first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        target?.let { outState.putInt(EXTRA_TARGET_TYPE, it) }
        currentSequence?.let { outState.putInt(EXTRA_SEQUENCE, it) }
        targetId?.let { outState.putInt(EXTRA_TARGET_ID, it) }
        sectionId?.let { outState.putInt(EXTRA_SECTION_ID, it) }
        dayNumber?.let { outState.putInt(EXTRA_DAY_NUMBER, it) }
        super.onSaveInstanceState(outState)
    }

    companion object {

        const val EXTRA_TARGET_TYPE: String = "target"
        const val EXTRA_SEQUENCE: String = "sequence"
        const val EXTRA_TARGET_ID: String = "targer_id"
        const val EXTRA_SECTION_ID: String = "section_id"
        const val EXTRA_DAY_NUMBER: String = "day_number"

        /**
         * Values carried under EXTRA_TARGET_TYPE and matched by the when in onCreate.
         */
        const val TYPE_TRAINEE = 0
        const val TYPE_TRAINER = 1

        /**
         * Builds the intent that onCreate decodes as a trainee load, with the trainee's remote id
         * stored under EXTRA_TARGET_ID.
         */
        fun startActivityFromTrainee(
            context: Context,
            currentSequence: Int,
            traineeRemoteId: Int,
            sectionId: Int,
            dayNumber: Int
        ) {
            val intent = Intent(context, SignActivity::class.java)
            intent.putExtra(EXTRA_TARGET_TYPE, TYPE_TRAINEE)
            intent.putExtra(EXTRA_SEQUENCE, currentSequence)
            intent.putExtra(EXTRA_TARGET_ID, traineeRemoteId)
            intent.putExtra(EXTRA_SECTION_ID, sectionId)
            intent.putExtra(EXTRA_DAY_NUMBER, dayNumber)

            context.startActivity(intent)

        }

        /**
         * Sends the same extras as the trainee starter except for the type constant, with the
         * trainer id stored under EXTRA_TARGET_ID.
         */
        fun startActivityFromTrainer(
            context: Context,
            currentSequence: Int,
            trainerId: Int,
            sectionId: Int,
            dayNumber: Int
        ) {
            val intent = Intent(context, SignActivity::class.java)
            intent.putExtra(EXTRA_TARGET_TYPE, TYPE_TRAINER)
            intent.putExtra(EXTRA_SEQUENCE, currentSequence)
            intent.putExtra(EXTRA_TARGET_ID, trainerId)
            intent.putExtra(EXTRA_SECTION_ID, sectionId)
            intent.putExtra(EXTRA_DAY_NUMBER, dayNumber)

            context.startActivity(intent)

        }
    }

}
