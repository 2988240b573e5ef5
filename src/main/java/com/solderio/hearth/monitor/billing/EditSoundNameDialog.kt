/*
 * Full-screen dialog for renaming a sound. It opens with the current name selected and asks for
 * the soft keyboard. On save it trims the text and checks it; a valid name goes to the listener
 * and the dialog closes, while an invalid one sets an error on the field and the dialog stays
 * open.
 */
package com.solderio.hearth.monitor.billing

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.solderio.hearth.monitor.R
import com.solderio.hearth.monitor.databinding.DialogEditSoundNameBinding

class EditSoundNameDialog(
    context: Context,
    private val currentName: String,
    private val onEditSoundNameListener: IEditSoundNameListener
) : Dialog(context) {

    fun interface IEditSoundNameListener {
        fun onSave(newName: String)
    }

    private var _binding: DialogEditSoundNameBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogEditSoundNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A transparent background together with a match-parent size means only the inflated
            // layout's own drawing shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        setCancelable(true)
        initViews()
    }

    private fun initViews() {
        binding.editSoundName.setText(currentName)
        binding.editSoundName.selectAll()
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            val newName = binding.editSoundName.text.toString().trim()
            if (isValidName(newName)) {
                onEditSoundNameListener.onSave(newName)
                dismiss()
            } else {
                binding.editSoundName.error =
                    context.getString(R.string.edit_sound_invalid_name)
            }
        }
    }

    private fun isValidName(name: String): Boolean {
        // A name must be 1 to 40 characters after trimming and contain none of the listed
        // characters. "take 1" passes, while "a/b" and an entry of only spaces fail.
        if (name.isEmpty() || name.length > 40) return false
        val forbiddenChars = listOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')
        return forbiddenChars.all { it !in name }
    }
}
