/*
 * Shows history entries in a RecyclerView, with the presenter owning the data, the item count and
 * every binding decision. The adapter passes each bind to the presenter, together with the payload
 * integers for a partial refresh or an empty list for a full one. Each holder forwards click,
 * long-press, touch, focus and menu events to the presenter with its current
 * bindingAdapterPosition. The presenter then calls the holder's HistoryEntryView methods to draw
 * the name, icon or thumbnail, progress, last-seen text and menus. A holder can also run a muted
 * looping video preview, which it keeps until hideVideoPreview or dismissVideoPreview destroys it.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.videoplayer.ExoPlayer
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.obnevex.video.videoplayer.VideoPlayer
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.HistoryEntryAdapterBinding
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.presenter.interfaces.HistoryPresenter
import com.ixtevo.fireplayer.view.interfaces.HistoryEntryView
import com.ixtevo.logutils.logD
import com.google.android.material.color.MaterialColors
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.runAnimation
import com.ixtevo.viewutils.visible

/**
 * Holds no entry data of its own: the count and the content of every row come from the presenter
 * on each call.
 */
class HistoryAdapter(private val mPresenter: HistoryPresenter) :
    RecyclerView.Adapter<HistoryAdapter.HistoryEntryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryEntryHolder {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        val binding = HistoryEntryAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryEntryHolder(binding,mPresenter)
    }

    override fun onBindViewHolder(holder: HistoryEntryHolder, position: Int) {
        // The empty list matches the payload-less case below, so the presenter treats both as a
        // full bind of the row.
        mPresenter.bindHistoryEntryView(holder, listOf(), position)
    }

    override fun onBindViewHolder(
        holder: HistoryEntryHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the base class calls the two-argument overload, which leads to a full
        // bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload is taken to be a List<Int> sent by updateItem. When RecyclerView merges
            // several pending updates for one row, their lists are joined.
            mPresenter.bindHistoryEntryView(holder, payloads.flatMap { it as List<*> }.map { it as Int }, position)
        }
    }

    override fun getItemCount(): Int {
        return mPresenter.getCount()
    }

    /**
     * The payload reaches the three-argument onBindViewHolder, so the presenter can redraw only
     * the parts the integers name; RecyclerView may still do a full bind instead, for example if
     * the row is not on screen.
     */
    fun updateItem(payload: List<Int>, position: Int) {
        notifyItemChanged(position, payload)
    }

    class HistoryEntryHolder(
        private val mBinding: HistoryEntryAdapterBinding,
        private val presenter: HistoryPresenter
    ) :
        RecyclerView.ViewHolder(mBinding.root), HistoryEntryView,
        PopupMenu.OnMenuItemClickListener, View.OnClickListener {

        /**
         * Both getters are read from itemView on each access rather than cached.
         */
        private val context: Context get() = itemView.context
        private val resources: Resources get() = context.resources
        /**
         * Null until the first preview; each call to showVideoPreview replaces it with a new
         * player.
         */
        private var mVideoPlayer: VideoPlayer? = null
        /**
         * Read once, before any focus or error color is applied, so the hide and error paths can
         * restore the original colors. remainingTime and lastSeen are also reset to the name's
         * colors, not to their own.
         */
        private val mDefaultTextColors: ColorStateList

        init {
            if (isTv(itemView.context))
                itemView.clipToOutline = true
            // The binding field is nullable, so some layout variants have no more button; on those
            // only the whole-row click is wired.
            mBinding.moreButton?.setOnClickListener(this)
            itemView.setOnClickListener(this)
            mDefaultTextColors = mBinding.name.textColors
            // bindingAdapterPosition is read when the event fires, so it follows later moves of
            // the row and can be RecyclerView.NO_POSITION if the row is no longer bound.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                presenter.onFocusChanged(hasFocus, bindingAdapterPosition, this)
            }
            itemView.setOnLongClickListener {
                presenter.onHistoryEntryLongClick(this, bindingAdapterPosition)
                // Returning true consumes the long click, so the row's onClick does not fire after
                // a long press.
                true
            }
            // ACTION_UP and ACTION_CANCEL tell the presenter the press has ended, for example when
            // the finger lifts after a long press. Returning false leaves the event unhandled, so
            // the normal click and long-click detection still runs.
            itemView.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> Unit
                    MotionEvent.ACTION_UP -> presenter.onHistoryEntryLongClickCanceled(this)
                    MotionEvent.ACTION_CANCEL -> presenter.onHistoryEntryLongClickCanceled(this)
                    else -> {
                        logD(event?.action.toString())
                    }
                }
                false
            }
        }

        override fun setError(error: Boolean) {
            // Only the name changes color; remainingTime and lastSeen keep whatever color they
            // had.
            if (error) {
                mBinding.name.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textError
                    )
                )
            } else {
                mBinding.name.setTextColor(mDefaultTextColors)
            }
        }

        override fun showFocusedView() {
            // Falls back to black if the theme does not define colorOnTertiary.
            val textColor = MaterialColors.getColor(itemView.context, R.attr.colorOnTertiary, Color.BLACK)
            mBinding.name.setTextColor(textColor)
            mBinding.remainingTime.setTextColor(textColor)
            mBinding.lastSeen.setTextColor(textColor)
        }

        override fun showTvFocusedView() {
            showFocusedView()
            // removeOnFinish is passed so that showTvFocusedView and hideTvFocusedView can run the
            // scale-in and scale-out animations one after another.
            itemView.runAnimation(R.anim.scale_in, removeOnFinish = true)
        }

        override fun hideFocusedView() {
            mBinding.name.setTextColor(mDefaultTextColors)
            mBinding.remainingTime.setTextColor(mDefaultTextColors)
            mBinding.lastSeen.setTextColor(mDefaultTextColors)
        }

        override fun hideTvFocusedView() {
            hideFocusedView()
            itemView.runAnimation(R.anim.scale_out, removeOnFinish = true)
        }

        override fun restoreIconVisibility() {
            mBinding.frame.visible()
        }

        /**
         * Sets only the text and leaves the view's visibility as it is.
         */
        override fun hideProgress() {
            mBinding.remainingTime.text = "-"
        }

        override fun showVideoPreview(url: String, position: Long) {
            showVideoPreview(mBinding.videoContainer, url, position)
        }

        /**
         * The player is muted and uses zoom resize mode. Until EVENT_PLAYED arrives, the icon
         * frame stays visible with a progress indicator over it.
         */
        private fun showVideoPreview(viewParent: ViewGroup, videoUri: String, position: Long) {
            mBinding.videoProgressIndicator.visible()
            val conf = PlayerConfiguration.Builder()
                .setUriContent(videoUri)
                .setVolumeLevel(0f)
                .setResizeMode(VideoPlayer.RESIZE_MODE_ZOOM)
                .build()
            mVideoPlayer = ExoPlayer(context, conf).also {
                it.addVideoCallback(object : OnPlayerEventListener {
                    override fun onPlayerEvent(
                        videoPlayer: VideoPlayer,
                        event: Int,
                        params: List<OnPlayerEventListener.Param>
                    ) {
                        when (event) {
                            // Restart the preview from the beginning
                            VideoPlayer.EVENT_COMPLETED -> {
                                mVideoPlayer?.position = 0
                                mVideoPlayer?.play()
                            }
                            // Swap the icon for the player view
                            VideoPlayer.EVENT_PLAYED -> {
                                val videoView = mVideoPlayer?.view
                                viewParent.apply {
                                    removeAllViews()
                                    addView(videoView)
                                    visible()
                                    mBinding.frame.gone()
                                    mBinding.videoProgressIndicator.gone()
                                }
                            }
                            // Seek to the stored position and start playing
                            VideoPlayer.EVENT_READY -> {
                                // A position of -1 means there is no stored position, so playback
                                // starts wherever the player begins by default.
                                if (position > -1)
                                    mVideoPlayer?.position = position
                                mVideoPlayer?.play()
                            }
                            VideoPlayer.EVENT_ERROR -> presenter.onVideoPreviewError(
                                this@HistoryEntryHolder,
                                bindingAdapterPosition
                            )
                        }
                    }
                })
            }
            // Preparing starts the player's event sequence; the view is swapped into the container
            // only when EVENT_PLAYED arrives.
            mVideoPlayer?.prepare()
        }

        /**
         * Unlike dismissVideoPreview, this also hides the container and the indicator; the icon
         * frame is brought back separately by restoreIconVisibility.
         */
        override fun hideVideoPreview() {
            mVideoPlayer?.destroy()
            mBinding.videoContainer.gone()
            mBinding.videoProgressIndicator.gone()
        }

        override fun dismissVideoPreview() {
            mVideoPlayer?.destroy()
        }

        override fun onClick(v: View?) {
            // Any other view, including null, is ignored.
            if (v == itemView)
                presenter.onHistoryEntryClicked(this, bindingAdapterPosition)
            else if (v == mBinding.moreButton)
                presenter.onMenuButtonClicked(this, bindingAdapterPosition)
        }

        override fun showTvMenu(options: Int) {
            showMenu(options, itemView)
        }

        override fun showPhoneMenu(options: Int) {
            // Callers must only use this on layouts that include the more button, because the
            // non-null assertion throws on a layout without it.
            showMenu(options, mBinding.moreButton!!)
        }

        // Each bit of options enables one menu item; the bit value is also the item id
        private fun showMenu(options: Int, view: View) {
            val menu = PopupMenu(context, view)
            if (options and HistoryEntryView.MENU_ITEM_WATCH != 0)
                // Watch has order 0 and every other item has order 1, so Watch is listed first and
                // the rest keep insertion order. For example, options = MENU_ITEM_WATCH or
                // MENU_ITEM_DELETE gives a two-item menu: Watch, then Delete.
                menu.menu.add(0, HistoryEntryView.MENU_ITEM_WATCH, 0, R.string.watch)
            if (options and HistoryEntryView.MENU_ITEM_ADD_TO_FAVORITES != 0)
                menu.menu.add(0, HistoryEntryView.MENU_ITEM_ADD_TO_FAVORITES, 1, R.string.addToFavorites)
            if (options and HistoryEntryView.MENU_ITEM_DETAILS != 0)
                menu.menu.add(0, HistoryEntryView.MENU_ITEM_DETAILS, 1, R.string.details)
            if (options and HistoryEntryView.MENU_ITEM_DOWNLOAD != 0)
                menu.menu.add(0, HistoryEntryView.MENU_ITEM_DOWNLOAD, 1, R.string.download)
            if (options and HistoryEntryView.MENU_ITEM_DELETE != 0)
                menu.menu.add(0, HistoryEntryView.MENU_ITEM_DELETE, 1, R.string.delete)
            if (options and HistoryEntryView.MENU_ITEM_EDIT_HEADERS != 0)
                menu.menu.add(0, HistoryEntryView.MENU_ITEM_EDIT_HEADERS, 1, R.string.edit_headers)
            if (options and HistoryEntryView.MENU_ITEM_OPEN_AS != 0)
                menu.menu.add(0, HistoryEntryView.MENU_ITEM_OPEN_AS, 1, R.string.configureType)
            menu.setOnMenuItemClickListener(this)
            menu.show()
        }

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            // An unknown or null id matches no branch, yet the method still returns true, so the
            // click counts as handled.
            when (item?.itemId) {
                HistoryEntryView.MENU_ITEM_ADD_TO_FAVORITES -> presenter.onAddHistoryEntryToFavoritesOptionClicked(
                    bindingAdapterPosition
                )
                HistoryEntryView.MENU_ITEM_DETAILS -> presenter.onHistoryEntryDetailOptionClicked(bindingAdapterPosition)
                HistoryEntryView.MENU_ITEM_WATCH -> presenter.onWatchEntryOptionClicked(this, bindingAdapterPosition)
                HistoryEntryView.MENU_ITEM_DOWNLOAD -> presenter.onDownloadHistoryEntryOptionClicked(bindingAdapterPosition)
                HistoryEntryView.MENU_ITEM_DELETE -> presenter.onDeleteForeverOptionClicked(this, bindingAdapterPosition)
                HistoryEntryView.MENU_ITEM_EDIT_HEADERS -> presenter.onEditHeadersOptionClicked(bindingAdapterPosition)
                HistoryEntryView.MENU_ITEM_OPEN_AS -> presenter.onEditTypeOptionClicked(bindingAdapterPosition)
            }
            return true
        }

        override fun showName(name: String) {
            mBinding.name.text = name
        }

        override fun showIconType(entryType: Int) {
            mBinding.frame.visible()
            // For an unrecognized type the frame is made visible but keeps its previous image and
            // background, which may be left over from a recycled row.
            val iconRes = when (entryType) {
                HistoryEntry.TYPE_LOCAL_VIDEO -> R.drawable.ic_movie
                HistoryEntry.TYPE_PLAYLIST_LOCAL, HistoryEntry.TYPE_REMOTE_PLAYLIST -> R.drawable.ic_playlist
                HistoryEntry.TYPE_REMOTE_STREAM -> R.drawable.ic_public
                else -> null
            }
            if (iconRes != null) {
                mBinding.frame.apply {
                    setImageResource(iconRes)
                    // The background color is chosen from the row position, so a moved row may get
                    // a different color on its next bind.
                    setBackgroundColor(getColorByPosition(this@HistoryEntryHolder.context, bindingAdapterPosition))
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
        }

        override fun showProgress(position: Long, duration: Long) {
            mBinding.remainingTime.visible()
            // A value of -1 in either argument marks missing progress and shows "-". Otherwise the
            // remaining time is duration minus position. For example, 5,400,000 ms remaining gives
            // 1 hour and 30 minutes and uses the combined format. Exactly 3,600,000 ms gives 1
            // hour and 0 minutes and uses the hours-only format.
            if (position > -1 && duration > -1) {
                mBinding.remainingTime.visibility = View.VISIBLE
                val time = milisToRemainigTime(duration - position)
                val hours = time.hours
                val minutes = time.minutes
                if (hours > 0 && minutes > 0) {
                    val hourString = resources.getQuantityString(R.plurals.hour, hours)
                    val minuteString = resources.getQuantityString(R.plurals.minute, minutes)
                    // The "remaining" plural agrees with the minute count here, and with the hour
                    // count in the hours-only branch.
                    val remaining = resources.getQuantityString(R.plurals.remaining, minutes)
                    val format = context.getString(
                        R.string.remainingTimeHourAndMinuteFormat
                    )
                    mBinding.remainingTime.text = String.format(
                        format,
                        hours,
                        hourString,
                        minutes,
                        minuteString,
                        remaining
                    )
                } else if (hours > 0) {
                    val hourString = resources.getQuantityString(R.plurals.hour, hours)
                    val remaining = resources.getQuantityString(R.plurals.remaining, hours)
                    val format = context.getString(R.string.remainingTimeSingleFormat)
                    mBinding.remainingTime.text =
                        String.format(format, hours, hourString, remaining)
                } else {
                    val minuteString = resources.getQuantityString(R.plurals.minute, minutes)
                    val remaining = resources.getQuantityString(R.plurals.remaining, minutes)
                    val format = context.getString(R.string.remainingTimeSingleFormat)
                    val minuteStringFormatted = String.format(format, minutes, minuteString, remaining)
                    mBinding.remainingTime.text = minuteStringFormatted
                }
            } else {
                mBinding.remainingTime.text = "-"
            }
        }

        override fun showViewsCounter(viewsCounter: Int) {
            // viewsCounter is nullable in the binding, so on layouts without it the count is not
            // shown.
            mBinding.viewsCounter?.text = viewsCounter.toString()
        }

        override fun showLastSeen(lastSeen: Long) {
            // The presenter sends -1 for an entry never seen; the details dialog shows it the same way.
            mBinding.lastSeen.text = if (lastSeen > 0) lastSeen.toRelativeDate(context) else context.getString(R.string.never)
        }

        /**
         * Each unit is taken modulo the next larger one. For example, 5,430,000 ms gives 1 h, 30
         * min, 30 s. Hours wrap at a day, so 90,000,000 ms gives 1 h.
         */
        private fun milisToRemainigTime(milis: Long): RemainingTime {
            val seconds = milis % 60_000 / 1_000
            val minutes = milis % 3_600_000 / 60_000
            val hours = milis % 86_400_000 / 3_600_000
            return RemainingTime(hours.toInt(), minutes.toInt(), seconds.toInt())
        }

        override fun showVideoThumbnail(bitmapByteArray: ByteArray) {
            // BitmapFactory returns null for bytes it cannot decode, and setting a null bitmap
            // leaves the frame empty.
            val bitmap = BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.size)
            mBinding.frame.visible()
            mBinding.frame.setImageBitmap(bitmap)
            // Center crop fills the frame with the thumbnail, while type icons use CENTER_INSIDE.
            mBinding.frame.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private data class RemainingTime(val hours: Int, val minutes: Int, val seconds: Int)
}
