/*
 * Renders a survey's questions as a RecyclerView list, one row per Question, with a layout chosen
 * from the question's type string. getItemViewType maps that string to a constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the Question to
 * that holder's bind. Each input holder restores its earlier answer from mResponses, shows errors
 * from mErrors through the shared communBind, and reports each user change through onResponse as a
 * new QuestionRes. The adapter only reads questions, mResponses and mErrors, so the owner assigns
 * them and notifies the adapter for rebinding to show the new state.
 */
package fr.dallavan.bienvenueformation.ui.selfSurvey

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.IncludeQuestionErrorBinding
import fr.dallavan.bienvenueformation.databinding.IncludeQuestionTitleBinding
import fr.dallavan.bienvenueformation.databinding.QuestionCheckBoxItemBinding
import fr.dallavan.bienvenueformation.databinding.QuestionChoiceRangeItemBinding
import fr.dallavan.bienvenueformation.databinding.QuestionChoiseUniqueItemBinding
import fr.dallavan.bienvenueformation.databinding.QuestionTextLongItemBinding
import fr.dallavan.bienvenueformation.databinding.QuestionTextShortItemBinding
import fr.dallavan.bienvenueformation.databinding.QuestionTitleItemBinding
import fr.dallavan.bienvenueformation.model.data.Choice
import fr.dallavan.bienvenueformation.model.data.Question
import fr.dallavan.bienvenueformation.model.data.QuestionRes
import fr.dallavan.bienvenueformation.utils.BugsnagTools

/**
 * onResponse receives the question's whole current answer, not a change; the Boolean is true only
 * from QuestionChoiceViewHolder and false from the checkbox, slider and text holders.
 */
class QuestionAdapter (
 val onResponse: (res: QuestionRes, isDropDown: Boolean) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids returned by getItemViewType; TYPE_ERROR has no branch of its own in
     * onCreateViewHolder, so rows of unknown type reach its else fallback.
     */
    companion object {
        const val TYPE_ERROR = 0
        const val TYPE_TITLE = 1
        const val TYPE_CHOICE_UNIQUE = 2
        const val TYPE_TEXT_LONG = 3
        const val TYPE_TEXT_SHORT = 4
        const val TYPE_CHOICE_MULTIPLE = 5
        const val TYPE_CHOICE_DROPDOWN = 6
        const val TYPE_CHOICE_RANGE = 7
        const val TYPE_CHECKBOX = 8
    }

    /**
     * questions drives getItemCount and positions; mResponses is searched by idQuestion at bind
     * time to restore answers, and if several entries share an id the first one wins.
     */
    var questions: List<Question> = emptyList()
    var mResponses: List<QuestionRes> = emptyList()
    /**
     * Error messages keyed by the question id as a string, e.g. id 12 is looked up under "12";
     * each list is shown joined with ", ".
     */
    var mErrors: Map<String, List<String>> = emptyMap()

    /**
     * The three choice types share one layout and holder, which tells them apart by reading
     * question.type when a choice is clicked. Any other id, TYPE_ERROR included, is logged with
     * BugsnagTools and drawn as a title row so the list still renders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val view: Any?;
        return when(viewType)
        {
            TYPE_TITLE -> {
                view = QuestionTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return QuestionTitleViewHolder(view)}
            TYPE_CHOICE_UNIQUE, TYPE_CHOICE_MULTIPLE, TYPE_CHOICE_DROPDOWN ->{    // type="choice_unique" / "choice_multiple" / "choice_dropdown"
                view = QuestionChoiseUniqueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return QuestionChoiceViewHolder(view)}

            // type="text_long"
            TYPE_TEXT_LONG -> {
                view = QuestionTextLongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return QuestionTextLongViewHolder(view)
            }

            // type="text_short"
            TYPE_TEXT_SHORT ->{
                view = QuestionTextShortItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return QuestionTextShortViewHolder(view)
            }
            TYPE_CHOICE_RANGE -> {
                view = QuestionChoiceRangeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChoiceRangeViewHolder(view)
            }
            TYPE_CHECKBOX ->{
                view = QuestionCheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CheckBoxViewHolder(view)
            }
            else ->{
                BugsnagTools.logData("errorType", viewType.toString())
                view = QuestionTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return QuestionTitleViewHolder(view)
            }
        }
    }

    /**
     * For example "choice_multiple" gives 5, while any string not listed here gives TYPE_ERROR
     * (0).
     */
    override fun getItemViewType(position: Int): Int {
        return when(questions[position].type)
        {
            "title" -> TYPE_TITLE
            "choice_unique" -> TYPE_CHOICE_UNIQUE
            "text_long" -> TYPE_TEXT_LONG
            "text_short" -> TYPE_TEXT_SHORT
            "choice_multiple" -> TYPE_CHOICE_MULTIPLE
            "choice_dropdown" -> TYPE_CHOICE_DROPDOWN
            "choice_range" -> TYPE_CHOICE_RANGE
            "checkbox" -> TYPE_CHECKBOX
            else -> TYPE_ERROR
        }
    }

    /**
     * Dispatches on holder class; every holder created above is one of these six distinct classes,
     * so each row gets bound and the order of the checks does not matter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question = questions[position]
        if(holder is QuestionTitleViewHolder)
        {
            holder.bind(question)
        }
        else if(holder is QuestionChoiceViewHolder)
        {
            holder.bind(question)
        }
        else if(holder is QuestionTextShortViewHolder)
        {
            holder.bind(question)
        }
        else if(holder is QuestionTextLongViewHolder)
        {
            holder.bind(question)
        }
        else if(holder is ChoiceRangeViewHolder)
        {
            holder.bind(question)
        }
        else if(holder is CheckBoxViewHolder)
        {
            holder.bind(question)
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * currentQuestion holds the question bound last; the listeners read it when an event fires
     * rather than capturing item, so a recycled holder reports against the question it currently
     * shows.
     */
    open inner class BaseQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        var currentQuestion: Question? = null

        /**
         * Reads currentQuestion, so callers assign it first. The image is hidden and any pending
         * Picasso load into it is cancelled, so a load started for the row's previous question
         * cannot fill the recycled view. A new load starts only when picture is non-null, the
         * image becomes visible only on success, and the progress bar is hidden on success or
         * error.
         */
        fun communBind(includeQuestionTitleBinding: IncludeQuestionTitleBinding, includeQuestionErrorBinding: IncludeQuestionErrorBinding)
        {
            includeQuestionTitleBinding.questionImage.visibility = View.GONE
            Picasso.get().cancelRequest(includeQuestionTitleBinding.questionImage)
            currentQuestion?.let {question ->
                question.picture?.let {
                    Picasso.get().load(it).into(includeQuestionTitleBinding.questionImage, object : Callback {

                        override fun onSuccess() {
                            includeQuestionTitleBinding.questionImage.visibility = View.VISIBLE
                            includeQuestionTitleBinding.progressBar.visibility = View.GONE
                        }

                        override fun onError(e: Exception) {
                            includeQuestionTitleBinding.progressBar.visibility = View.GONE
                        }

                    })
                }
            }
            // Text is cleared when absent so a recycled row does not keep help from an earlier
            // question.
            if(currentQuestion?.help_text != null)
            {
                includeQuestionTitleBinding.helpText.visibility = View.VISIBLE
                includeQuestionTitleBinding.helpText.text = currentQuestion!!.help_text
            }
            else
            {
                includeQuestionTitleBinding.helpText.visibility = View.GONE
                includeQuestionTitleBinding.helpText.text = ""
            }

            // The error box shows only when the list for this id is non-empty, e.g. ["required",
            // "too long"] becomes "required, too long"; a missing key or an empty list hides it.
            mErrors[currentQuestion?.id.toString()]?.let {errors ->
                if(errors.isNotEmpty())
                {
                    includeQuestionErrorBinding.root.visibility = View.VISIBLE
                    includeQuestionErrorBinding.tError.text = errors.joinToString(", ")
                } else {
                    includeQuestionErrorBinding.root.visibility = View.GONE
                }
            }?: let{
                includeQuestionErrorBinding.root.visibility = View.GONE
            }

            // Only an explicit true shows the mandatory marker; false and null both hide it.
            if(currentQuestion?.mandatory == true)
            {
                includeQuestionTitleBinding.questionTitleMandatory.visibility = View.VISIBLE
            }
            else
            {
                includeQuestionTitleBinding.questionTitleMandatory.visibility = View.GONE
            }

        }
    }

    // type="checkbox"
    inner class CheckBoxViewHolder(var binding: QuestionCheckBoxItemBinding) : BaseQuestionViewHolder(binding.root)
    {
        /**
         * A single checkbox whose label is the question text, and whose stored answer is that same
         * text.
         */
        fun bind(item: Question)
        {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            binding.root.layoutParams = params

            currentQuestion = item
            val includeBinding = IncludeQuestionTitleBinding.bind(binding.includeQuestionTitle.root)
            includeBinding.questionTitle.text = currentQuestion?.text ?: ""
            communBind(includeBinding , IncludeQuestionErrorBinding.bind(binding.iIncludeQuestionError.root))
            binding.qCheckBox.text = currentQuestion?.text ?: ""
            val res = mResponses.firstOrNull { it.idQuestion == currentQuestion!!.id}
            // The listener is removed before setChecked so that restoring the saved state does not
            // send it back through onResponse.
            binding.qCheckBox.setOnCheckedChangeListener(null)
            binding.qCheckBox.setChecked(res?.res?.first() == currentQuestion?.text)

            // Checking sends a one-element list holding the question text; unchecking sends an
            // empty list.
            binding.qCheckBox.setOnCheckedChangeListener { compoundButton, b->
                if(b) {
                    onResponse(QuestionRes(currentQuestion!!.id, currentQuestion!!.type, listOf(currentQuestion?.text ?: "")), false)
                }
                else
                {
                    onResponse(QuestionRes(currentQuestion!!.id, currentQuestion!!.type, listOf()), false)
                }
            }
        }


    }

    // type="choice_range"
    inner class ChoiceRangeViewHolder(var binding: QuestionChoiceRangeItemBinding) : BaseQuestionViewHolder(binding.root)
    {
        /**
         * The slider range comes from minimumValue and maximumValue, and a missing bound falls
         * back to 0.
         */
        fun bind(item: Question)
        {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            binding.root.layoutParams = params

            currentQuestion = item
            communBind(IncludeQuestionTitleBinding.bind(binding.includeQuestionTitle.root) , IncludeQuestionErrorBinding.bind(binding.iIncludeQuestionError.root))
            binding.includeQuestionTitle.questionTitle.text = currentQuestion?.text?: ""
            binding.slider.valueFrom = currentQuestion?.minimumValue?.toFloat() ?: 0f
            binding.slider.valueTo =  currentQuestion?.maximumValue?.toFloat() ?: 0f

            // With no stored answer the slider starts at the minimum; otherwise the first stored
            // string is parsed, e.g. "7" gives 7.0.
            val res = mResponses.firstOrNull { it.idQuestion == currentQuestion!!.id}
            if(res == null)
            {
                binding.slider.value = currentQuestion!!.minimumValue.toFloat()
            } else {
                binding.slider.value = res.res.first().toFloat()
            }
            // The label shows the value truncated to an int, e.g. 6.0 is shown as "6".
            binding.currentSliderValue.text = binding.root.context.getString(R.string.current_value, binding.slider.value.toInt().toString())
            // Listeners from earlier binds of this recycled holder are cleared so only one reports
            // per change.
            binding.slider.clearOnChangeListeners()
            // Only user-driven changes (b true) report, so the value set programmatically above
            // stays silent; the float is truncated, e.g. 4.0 is sent as ["4"].
            binding.slider.addOnChangeListener { slider, fl, b->
                if(b)
                {
                    val value = fl.toInt()
                    onResponse(QuestionRes(currentQuestion!!.id, currentQuestion!!.type, listOf((value).toString())), false)
                    binding.currentSliderValue.text = binding.root.context.getString(R.string.current_value, value.toString())

                }
            }
        }


    }

    // type="text_short"
    inner class QuestionTextShortViewHolder(var binding: QuestionTextShortItemBinding) : BaseQuestionViewHolder(binding.root)
    {
        /**
         * Keeps the watcher added by the last bind so the next bind can detach it before setText;
         * otherwise restoring text would call onResponse and watchers would pile up.
         */
        private var textWatcher: TextWatcher? = null
        fun bind(item: Question)
        {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            binding.root.layoutParams = params
            val includeBinding = IncludeQuestionTitleBinding.bind(binding.includeQuestionTitle.root)
            currentQuestion = item
            includeBinding.questionTitle.text = item.text
            // communBind hides the image again anyway, and then loads the picture if there is one.
            includeBinding.questionImage.visibility = View.GONE
            communBind(includeBinding , IncludeQuestionErrorBinding.bind(binding.iIncludeQuestionError.root))
            val res = mResponses.firstOrNull { it.idQuestion == item.id }

            // The old watcher must go before setText, or the restored text would be reported as a
            // new answer.
            textWatcher?.let { binding.textEditText.removeTextChangedListener(it) }
            // Empty text is shown when there is no stored answer.
            binding.textEditText.setText(res?.res?.first() ?: "")

            val watcher = object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Every edit sends the field's whole current text as a one-element list, not just
                // the changed characters.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onResponse(QuestionRes(currentQuestion!!.id, currentQuestion!!.type, listOf(s.toString())), false)
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            textWatcher = watcher
            binding.textEditText.addTextChangedListener(watcher)
        }
    }

    // type="text_long"

    inner class QuestionTextLongViewHolder(var binding: QuestionTextLongItemBinding) : BaseQuestionViewHolder(binding.root)
    {
        /**
         * Same role as in the short-text holder: detached on each bind before the text is
         * restored.
         */
        private var textWatcher: TextWatcher? = null
        fun bind(item: Question)
        {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            binding.root.layoutParams = params

            val includeBinding = IncludeQuestionTitleBinding.bind(binding.includeQuestionTitle.root)
            currentQuestion = item
            includeBinding.questionTitle.text = currentQuestion?.text?: ""
            includeBinding.questionImage.visibility = View.GONE
            communBind(includeBinding , IncludeQuestionErrorBinding.bind(binding.iIncludeQuestionError.root))
            // find behaves like firstOrNull here, so the first stored answer with this id is used.
            val res = mResponses.find { it.idQuestion == item.id }
            textWatcher?.let { binding.textEditText.removeTextChangedListener(it) }
            // The watcher is attached only after this, so restoring the text sends nothing.
            binding.textEditText.setText(res?.res?.first() ?: "")

            val watcher = object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each edit reports the full text, with isDropDown false as in the short-text
                    // holder.
                    onResponse(QuestionRes(currentQuestion!!.id, currentQuestion!!.type, listOf(s.toString())), false)
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            textWatcher = watcher
            binding.textEditText.addTextChangedListener(watcher)
        }
    }
    // type="choice_unique" / type="choice_multiple" / type="choice_dropdown"

    inner class QuestionChoiceViewHolder(var binding: QuestionChoiseUniqueItemBinding) : BaseQuestionViewHolder(binding.root)
    {
        /**
         * A new ChoiceAdapter is made on every bind; currentRes is only reassigned in bind, so
         * each click builds on the answer stored when the row was last bound.
         */
        private var adapter: ChoiceAdapter? = null;
        private var currentRes: QuestionRes? = null
        fun bind(item: Question)
        {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            binding.root.layoutParams = params
            val includeBinding = IncludeQuestionTitleBinding.bind(binding.includeQuestionTitle.root)
            currentQuestion = item
            includeBinding.questionTitle.text = item.text

            communBind(includeBinding , IncludeQuestionErrorBinding.bind(binding.iIncludeQuestionError.root))
            currentRes = mResponses.firstOrNull { it.idQuestion == item.id }

            // The child adapter gets the choices, this holder's click callback and the stored
            // answer for this question.
            adapter = ChoiceAdapter(item.choices, ::onItemCLick, currentRes)
            binding.listChoice.layoutManager = LinearLayoutManager(binding.root.context)
            binding.listChoice.adapter = adapter
        }

        /**
         * Builds the complete new answer from currentRes and reports it with isDropDown true.
         * Unique and dropdown replace the answer with the clicked value or clear it; multiple adds
         * or removes one value, e.g. stored ["a", "b"] with "a" unchecked gives ["b"]. Any other
         * type resends the stored values unchanged.
         */
        fun onItemCLick(choice: Choice, isCheck: Boolean)
        {
            if(currentQuestion != null)
            {
                // A set drops duplicate values; toMutableSet keeps the stored order, and new
                // values go at the end.
                var values: Set<String> = currentRes?.res?.toMutableSet() ?: setOf()

                if(currentQuestion?.type == "choice_unique" || currentQuestion?.type == "choice_dropdown")
                {
                    if(isCheck) {
                        values = setOf(choice.value)
                    }
                    else
                    {
                        values = setOf()
                    }
                }
                else if(currentQuestion?.type == "choice_multiple")
                {
                    if(isCheck) {
                        values = values + choice.value
                    }
                    else
                    {
                        values = values - choice.value
                    }
                }

                onResponse(QuestionRes(currentQuestion!!.id, currentQuestion!!.type, values.toList()), true)
            }
        }
    }

    // type="title"
    inner class QuestionTitleViewHolder(var binding: QuestionTitleItemBinding) : BaseQuestionViewHolder(binding.root)
    {
        /**
         * Title rows set neither currentQuestion nor call communBind, so they show no help text,
         * error or mandatory marker, only the text and an optional picture that becomes visible
         * only once it loads.
         */
        fun bind(item: Question)
        {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            binding.root.layoutParams = params

            binding.questionTitle.text = item.text
            binding.questionImage.visibility = View.GONE
            item.picture?.let {
                    Picasso.get().load(it).into(binding.questionImage, object : Callback {

                    override fun onSuccess() {
                        binding.questionImage.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                        binding.progressBar.visibility = View.GONE
                    }

                })
            }
        }
    }

}
