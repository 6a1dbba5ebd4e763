/*
 * Builds the settings list rows while leaving all content decisions to the presenter. The
 * RecyclerView asks the presenter for the count and for each row's view type. The adapter inflates
 * a matching holder and then passes it back to the presenter to be filled in. The presenter fills
 * a holder only through the SettingView calls (name, value, enabled state), plus an icon on group
 * rows. A click on an enabled row reports the holder's current adapter position back to the
 * presenter.
 */
package com.ixtevo.fireplayer.view.implementation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fireplayer.databinding.SettingsGroupTitleBinding
import com.ixtevo.fireplayer.databinding.SettingsSettingBinding
import com.ixtevo.fireplayer.presenter.interfaces.SettingsPresenter
import com.ixtevo.fireplayer.view.interfaces.SettingsView

class SettingsAdapter constructor(private val settingsPresenter: SettingsPresenter) :
    RecyclerView.Adapter<SettingsAdapter.SettingHolder>() {

    override fun getItemViewType(position: Int) =
        settingsPresenter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type SETTING_VIEW gets a name/value row; every other value, including unknown ones,
        // falls back to a group title row.
        return when (viewType) {
            SettingsView.SETTING_VIEW -> {
                val binding = SettingsSettingBinding.inflate(inflater, parent, false)
                NameSettingHolder(binding, settingsPresenter)
            }
            else -> {
                val binding = SettingsGroupTitleBinding.inflate(inflater, parent, false)
                GroupSettingHolder(binding, settingsPresenter)
            }
        }
    }

    /**
     * Binding is entirely the presenter's job, so the holder it gets must match the view type it
     * returned for the same position in getItemViewType.
     */
    override fun onBindViewHolder(holder: SettingHolder, position: Int) =
        settingsPresenter.bindSettingView(holder, position)

    override fun getItemCount() = settingsPresenter.getItemCount()

    /**
     * Common base so onBindViewHolder and the presenter can treat both row kinds through the
     * SettingView calls.
     */
    abstract class SettingHolder constructor(rootView: View) :
        RecyclerView.ViewHolder(rootView), SettingView

    class NameSettingHolder constructor(
        private val binding: SettingsSettingBinding,
        private val settingsPresenter: SettingsPresenter
    ) : SettingHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun showValue(value: String) = binding.settingValue.setText(value)

        /**
         * Clearing the listener matters because holders are recycled: a row that was enabled
         * earlier would otherwise keep reporting clicks.
         */
        override fun disable() {
            binding.settingName.isEnabled = false
            itemView.setOnClickListener(null)
        }

        override fun enable() {
            binding.settingName.isEnabled = true
            // The position is read when the click happens, not captured at bind time, so it stays
            // correct after rows move. RecyclerView gives NO_POSITION while the holder is
            // detached.
            itemView.setOnClickListener { settingsPresenter.onSettingClicked(bindingAdapterPosition) }
        }

        override fun showName(name: Int) = binding.settingName.setText(name)
    }

    class GroupSettingHolder constructor(
        private val binding: SettingsGroupTitleBinding,
        private val settingsPresenter: SettingsPresenter
    ) : SettingHolder(binding.root), GroupTitleSettingView {

        override fun showValue(value: String) {
            // Nothing to do here, Group Setting doesn't have a value section
        }

        /**
         * Same rule as the name row: disabling dims the title and removes the click listener that
         * enable installs.
         */
        override fun disable() {
            binding.groupTitle.isEnabled = false
            itemView.setOnClickListener(null)
        }

        override fun enable() {
            binding.groupTitle.isEnabled = true
            itemView.setOnClickListener { settingsPresenter.onSettingClicked(bindingAdapterPosition) }
        }

        override fun showName(name: Int) = binding.groupTitle.setText(name)

        /**
         * Only group rows have an icon view, which is why this call lives on GroupTitleSettingView
         * rather than SettingView.
         */
        override fun showIcon(icon: Int) = binding.groupIcon.setImageResource(icon)

    }

    interface SettingView {
        fun showName(name: Int)
        fun showValue(value: String)

        fun disable()

        fun enable()
    }

    /**
     * Callers that need to set an icon have to check for this type, because only
     * GroupSettingHolder implements it.
     */
    interface GroupTitleSettingView : SettingView {
        fun showIcon(icon: Int)
    }
}
