/*
 * Lists the comments of a section. Each row shows the comment text and its day, and shows the
 * trainee name only when the comment has one.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.databinding.ItemCommentBinding
import fr.dallavan.bienvenueformation.model.uiObject.CommentUi

class CommentAdapter(var list: List<CommentUi>): RecyclerView.Adapter<CommentAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(var binding: ItemCommentBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(commentUi: CommentUi){
            binding.tComment.text = commentUi.comment
            // A missing day shows as empty text.
            binding.tDate.text = commentUi.dateDay ?: ""
            // Both branches set the visibility, because a recycled holder may still have the
            // previous comment's visibility.
            if(commentUi.traineeName!= null){
                binding.tName.visibility = View.VISIBLE
                binding.tName.text = commentUi.traineeName
            }else{
                binding.tName.visibility = View.GONE
            }
        }
    }
}
