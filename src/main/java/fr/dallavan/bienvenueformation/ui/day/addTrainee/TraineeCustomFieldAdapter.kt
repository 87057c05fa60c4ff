/*
 * Builds an editable form with one text input per custom field definition, prefilled from stored
 * trainee values, and reports each edit through onCustomChange. onBindViewHolder passes the field
 * at that position to ViewHolder.bind. bind sets up the input by field type, fills it and then
 * attaches a new TextWatcher. Each holder keeps its current watcher so that a rebind removes the
 * old one first; without this, a recycled row would report edits under the field it showed before.
 */
package fr.dallavan.bienvenueformation.ui.day.addTrainee

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.databinding.ItemCustomFieldBinding
import fr.dallavan.bienvenueformation.model.data.CustomFieldData
import fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue

class TraineeCustomFieldAdapter(
    var listCustomFieldData: List<CustomFieldData>,
    var listTraineeCustomFieldValue: List<TraineeCustomFieldValue>,
    var onCustomChange: (CustomFieldData, String) -> Unit

    ) : RecyclerView.Adapter<TraineeCustomFieldAdapter.ViewHolder>() {



    inner class ViewHolder(var binding: ItemCustomFieldBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener now attached to eCustomField, or null before the first bind.
         */
        private var watcher: TextWatcher? = null

        fun bind(customFieldData: CustomFieldData) {
            binding.apply {

                // Detaching before the setText calls below stops the prefill from firing the
                // previous field's watcher and sending onCustomChange the old field with the new
                // text.
                watcher?.let { eCustomField.removeTextChangedListener(it) }
                watcher = null
                itCustomField.visibility = View.VISIBLE
                itCustomField.hint = customFieldData.name


                // "short_text" gives a one-line input and "long_text" shows 2 lines that can grow
                // to 10. Any other type hides the whole input layout, though it still gets a
                // watcher below.
                when(customFieldData.type){
                    "short_text" -> {
                        eCustomField.setLines(1)
                        eCustomField.isSingleLine = true
                        eCustomField.maxLines = 1

                    }
                    "long_text" -> {
                        eCustomField.isSingleLine = false
                        eCustomField.setLines(2)
                        eCustomField.maxLines = 10
                    }
                    else ->{

                        itCustomField.visibility = View.GONE
                    }
                }

                // Prefills from the first stored value whose customFieldId matches this field's
                // id; with no match, the input is left empty.
                eCustomField.setText("")
                for (cf in listTraineeCustomFieldValue){
                    if (cf.customFieldId == customFieldData.id){
                        eCustomField.setText(cf.value)
                        break
                    }
                }

                // The watcher is added only after the prefill, so setText does not report the
                // stored value back as an edit.
                val textWatcher = object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        if (s!=null){
                            // Sends the full current text on every change, not just the change, so
                            // typing "ab" calls onCustomChange with "a" and then with "ab".
                            onCustomChange(customFieldData,s.toString() )
                        }

                    }

                    override fun afterTextChanged(s: Editable?) {

                    }


                }
                eCustomField.addTextChangedListener(textWatcher)
                watcher = textWatcher

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCustomFieldBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listCustomFieldData[position])
    }

    override fun getItemCount(): Int {
        // The row count follows the field definitions only, so a stored value with no matching
        // definition is never shown.
        return listCustomFieldData.count()
    }


}
