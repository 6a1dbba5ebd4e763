/*
 * Shows the open-option rows, with the presenter supplying their count and content. Each holder
 * implements OpenOptionView, so the presenter fills a row by calling one of the show methods for
 * the option. Click and focus changes are reported with the row position, and a focus change also
 * passes the holder itself, so the presenter can call the focus or TV-focus methods on it. The TV
 * variants add a scale animation on top of the color change.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.OpenOptionAdapterBinding
import com.ixtevo.fireplayer.presenter.interfaces.OpenOptionsPresenter
import com.ixtevo.viewutils.runAnimation
import com.google.android.material.color.MaterialColors

class OpenOptionsAdapter(private val presenter: OpenOptionsPresenter) :
    RecyclerView.Adapter<OpenOptionsAdapter.OpenOptionHolder>() {
    class OpenOptionHolder(
        private val presenter: OpenOptionsPresenter,
        private val binding: OpenOptionAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root), OpenOptionView {
        /**
         * Captured from the inflated title before any focus color is applied, so hideFocusedView
         * can restore it.
         */
        private var defaultTextColor: ColorStateList = binding.title.textColors

        init {
            // Reads the position at click time, so the presenter sees the row's current place in
            // the list.
            itemView.setOnClickListener {
                presenter.onOpenOptionClicked(bindingAdapterPosition)
            }
            // Passing this lets the presenter choose between the plain and the TV focus styling
            // for this row.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                presenter.onFocusChanged(this, hasFocus, bindingAdapterPosition)
            }
        }

        override fun showOpenRemoteList() {
            binding.title.setText(R.string.openList)
            binding.description.setText(R.string.openListDescription)
            binding.icon.setImageResource(R.drawable.ic_playlist)
        }

        override fun showOpenStream() {
            binding.title.setText(R.string.openRemoteVideo)
            binding.description.setText(R.string.openTransmissionDescription)
            binding.icon.setImageResource(R.drawable.ic_public)
        }

        override fun showOpenLocal() {
            binding.title.setText(R.string.openLocalFile)
            binding.description.setText(R.string.openLocalVideoDescription)
            binding.icon.setImageResource(R.drawable.ic_folder_app)
        }

        override fun showSettings() {
            binding.title.setText(R.string.settings)
            binding.description.setText(R.string.settings_tv_description)
            binding.icon.setImageResource(R.drawable.ic_settings)
        }

        /**
         * Resolves colorOnTertiary from the row's theme and uses black if the attribute is
         * missing; the title, the description and the icon tint all get the same color.
         */
        override fun showFocusedView() {
            val color = MaterialColors.getColor(
                itemView.context, R.attr.colorOnTertiary, Color.BLACK
            )
            binding.title.setTextColor(color)
            binding.description.setTextColor(color)
            binding.icon.setColorFilter(color)
        }

        override fun showTvFocusedView() {
            showFocusedView()
            itemView.runAnimation(R.anim.scale_in, true)
        }

        /**
         * The description is also reset to the title's default color, since only the title's color
         * was captured.
         */
        override fun hideFocusedView() {
            binding.title.setTextColor(defaultTextColor)
            binding.description.setTextColor(defaultTextColor)
            // Clears the tint that showFocusedView applied, so the icon shows its own colors
            // again.
            binding.icon.colorFilter = null
        }

        override fun hideTvFocusedView() {
            hideFocusedView()
            itemView.runAnimation(R.anim.scale_out, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OpenOptionAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { OpenOptionHolder(presenter, it) }

    /**
     * The presenter chooses the option for this position and calls the matching show method.
     */
    override fun onBindViewHolder(holder: OpenOptionHolder, position: Int) {
        presenter.bindOpenOptionView(holder, position)
    }

    override fun getItemCount() = presenter.getItemCount()
}
