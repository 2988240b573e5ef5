/*
 * RecyclerView adapter that lists recordings by file path, shows each title and date through
 * FileHelper, and routes row button taps to the IMyRecordingClick callbacks. recordingPaths is the
 * backing list, and assigning a new one redraws every row. recordingPlaying holds the path whose
 * row shows the stop icon, and an empty string means none. Holder clicks update it so that only
 * the old and new rows refresh. isRewardedLoaded controls whether the edit button is visible, but
 * setting it triggers no refresh; rows pick up the new value when they are next bound.
 */
package com.solderio.hearth.monitor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solderio.hearth.monitor.R
import com.solderio.hearth.monitor.databinding.ItemMyRecordingsBinding
import com.solderio.hearth.monitor.helpers.FileHelper

class MyRecordingsAdapter(
    val onMyRecordingClick: IMyRecordingClick,
) : RecyclerView.Adapter<MyRecordingsAdapter.MyRecordingViewHolder>() {

    var isRewardedLoaded: Boolean = false
    var recordingPlaying: String = ""
        set(value) {
            // The previous row is refreshed first so its icon goes back to play, then the new row
            // is refreshed. Moving from a path at index 2 to one at index 5 notifies 2 and then 5.
            if (field != "") {
                notifyItemChanged(recordingPaths.indexOf(field))
            }
            field = value
            if (field != "") {
                notifyItemChanged(recordingPaths.indexOf(field))
            }
        }

    var recordingPaths: ArrayList<String> = arrayListOf()
        set(value) {
            field = value
            // Only assignment reaches this setter, so editing the list in place redraws nothing.
            notifyDataSetChanged()
        }

    interface IMyRecordingClick {
        fun recordingDelete(path: String)
        fun recordingPlay(path: String)
        fun stopPlaying()
        fun recordingShare(path: String)
        fun editSoundName(path: String)
    }

    inner class MyRecordingViewHolder(private val binding: ItemMyRecordingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder. bindingAdapterPosition finds the current row at click
         * time because holders are reused for other items; a tap while the list waits for its next
         * layout has no position and is ignored.
         */
        init {
            binding.recordingDelete.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onMyRecordingClick.recordingDelete(recordingPaths[bindingAdapterPosition])
            }
            binding.recordingPlay.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Tapping the playing row calls stopPlaying and clears the state. Tapping any
                // other row starts that row, and the setter moves the stop icon from the old row
                // to this one. The callback always runs before the state changes.
                recordingPlaying = if (recordingPlaying == recordingPaths[bindingAdapterPosition]) {
                    onMyRecordingClick.stopPlaying()
                    ""
                } else {
                    onMyRecordingClick.recordingPlay(recordingPaths[bindingAdapterPosition])
                    recordingPaths[bindingAdapterPosition]
                }
            }
            binding.recordingShare.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onMyRecordingClick.recordingShare(recordingPaths[bindingAdapterPosition])
            }
            binding.recordingEdit.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onMyRecordingClick.editSoundName(recordingPaths[bindingAdapterPosition])
            }
        }

        /**
         * The icon and the edit visibility are set in both branches on every bind, because a
         * reused holder may still show what it had for another path.
         */
        fun bindRecordingItem(position: Int) {
            binding.recordingTitle.text = FileHelper.getDisplayName(recordingPaths[position])
            binding.recordingDateTime.text = FileHelper.timestampToDateTime(recordingPaths[position])
            if (recordingPlaying == recordingPaths[position]){
                binding.recordingPlay.setImageResource(R.drawable.stop_24px)
            } else {
                binding.recordingPlay.setImageResource(R.drawable.play_arrow_24px)
            }
            if (isRewardedLoaded) {
                binding.recordingEdit.visibility = View.VISIBLE
            } else {
                binding.recordingEdit.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRecordingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemMyRecordingsBinding.inflate(layoutInflater, parent, false)
        return MyRecordingViewHolder(binding)
    }

    override fun getItemCount() = recordingPaths.size

    override fun onBindViewHolder(holder: MyRecordingViewHolder, position: Int) {
        holder.bindRecordingItem(position)
    }
}
