/*
 * Binds favorites to list rows in a RecyclerView and leaves every decision to FavoritesPresenter.
 * The adapter forwards counts and binds. Each FavoriteHolder reports user input to the presenter
 * with its adapter position, and implements FavoriteView so the presenter can draw back into it.
 * Partial refreshes go through favoriteUpdated, which posts a list of Int codes as a payload that
 * the payload bind flattens and passes on. A holder can run a muted, looping ExoPlayer preview
 * over its icon, which showVideoPreview starts and hideVideoPreview destroys.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.content.res.ColorStateList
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
import com.ixtevo.fireplayer.databinding.FavoriteAdapterBinding
import com.ixtevo.fireplayer.model.room.HistoryEntry
import com.ixtevo.fireplayer.presenter.interfaces.FavoritesPresenter
import com.ixtevo.fireplayer.view.interfaces.FavoriteView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.runAnimation
import com.ixtevo.viewutils.visible
import com.google.android.material.color.MaterialColors

/**
 * Holds no list of its own: getItemCount and every bind ask the presenter, so row positions are
 * the presenter's indices.
 */
class FavoritesAdapter(
    private val presenter: FavoritesPresenter
) : RecyclerView.Adapter<FavoritesAdapter.FavoriteHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteHolder {
        val binding = FavoriteAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteHolder(presenter, binding)
    }

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) {
        // A full bind passes an empty code list, the same shape a partial bind passes with codes
        // in it.
        presenter.bindFavoriteView(holder, emptyList(),position)
    }

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, RecyclerView's base implementation falls through to the
            // two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload must be a List of Int, as favoriteUpdated posts, or the cast throws.
            // Updates that RecyclerView merged for one row are joined.
            val payloads = payloads.flatMap { it as List<*> }.map { it as Int }
            presenter.bindFavoriteView(holder, payloads, position)
        }
    }

    override fun getItemCount(): Int {
        return presenter.getCount()
    }

     /**
      * One row that is both the presenter's FavoriteView and its own click, touch and menu
      * listener. Every callback sends bindingAdapterPosition, which is NO_POSITION (-1) while the
      * row is not bound to an item.
      */
     class FavoriteHolder(
         private val presenter: FavoritesPresenter,
         private val binding: FavoriteAdapterBinding
     ): RecyclerView.ViewHolder(binding.root), PopupMenu.OnMenuItemClickListener, FavoriteView, View.OnClickListener {
        /**
         * Captured from the layout at creation, so hideFocusedView and setError(false) can restore
         * them after focus or error colors.
         */
        private val mDefaultTextColors: ColorStateList

        init {
            // Clips the video preview and thumbnail to the row's outline shape.
            itemView.clipToOutline = true
            // moreButton is nullable in the binding, so it is wired only when the inflated layout
            // has it; showPhoneMenu's !! throws otherwise.
            binding.moreButton?.setOnClickListener(this)
            itemView.setOnClickListener(this)
            mDefaultTextColors = binding.name.textColors
            // The presenter gets both the gain and the loss of focus, with the row position.
            itemView.setOnFocusChangeListener { v, hasFocus ->
                presenter.onFavoriteFocusChanged(hasFocus, bindingAdapterPosition, this)
            }
            // Returning true consumes the long press, so no click follows it.
            itemView.setOnLongClickListener {
                presenter.onFavoriteLongClick(this, bindingAdapterPosition)
                true
            }
            // Lifting or cancelling the touch tells the presenter a press ended; returning false
            // lets the normal click and long-click handling still run.
            itemView.setOnTouchListener { v, event ->
                when(event?.action) {
                    MotionEvent.ACTION_UP -> presenter.onFavoriteLongClickCanceled(this)
                    MotionEvent.ACTION_CANCEL -> presenter.onFavoriteLongClickCanceled(this)
                }
                false
            }
        }

        private val context: Context
            get() = itemView.context

        /**
         * Created by showVideoPreview and destroyed by hideVideoPreview; null until the first
         * preview.
         */
        private var mVideoPlayer: VideoPlayer? = null

        override fun showName(name: String) {
            binding.name.text = name
        }

        /**
         * Icons are centered at their own size, undoing the crop that showVideoThumbnail sets;
         * unknown entry types get the question icon.
         */
        override fun showIconType(entryType: Int) {
            binding.frame.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.frame.adjustViewBounds = true
            val resId = when(entryType) {
                HistoryEntry.TYPE_PLAYLIST_LOCAL, HistoryEntry.TYPE_REMOTE_PLAYLIST -> R.drawable.ic_playlist
                HistoryEntry.TYPE_LOCAL_VIDEO -> R.drawable.ic_folder_app
                HistoryEntry.TYPE_REMOTE_STREAM -> R.drawable.ic_public
                else -> R.drawable.ic_question
            }
            binding.frame.setImageResource(resId)
        }

        /**
         * Plays url muted and zoomed over the icon. The spinner shows at once, and the icon stays
         * until playback actually starts.
         */
        override fun showVideoPreview(url: String, position: Long) {
            visible(binding.videoProgressIndicator)
            val configuration = PlayerConfiguration.Builder()
                .setUriContent(url)
                .setVolumeLevel(0f)
                .setResizeMode(VideoPlayer.RESIZE_MODE_ZOOM)
                .build()
            mVideoPlayer = ExoPlayer(context, configuration).also {
                it.addVideoCallback(object : OnPlayerEventListener {
                    override fun onPlayerEvent(
                        videoPlayer: VideoPlayer,
                        event: Int,
                        params: List<OnPlayerEventListener.Param>
                    ) {
                        when(event) {
                            // removeAllViews first keeps a single player view in the container if
                            // this event arrives again.
                            VideoPlayer.EVENT_PLAYED -> {
                                // show video
                                val view = mVideoPlayer?.view
                                binding.videoContainer.removeAllViews()
                                binding.videoContainer.addView(view)
                                visible(binding.videoContainer)
                                gone(binding.frame)
                                gone(binding.videoProgressIndicator)
                            }
                            VideoPlayer.EVENT_COMPLETED ->  {
                                // EVENT_COMPLETED restarts the preview from zero, so playback loops.
                                mVideoPlayer?.position = 0
                                mVideoPlayer?.play()
                            }
                            // A position of 0 or more is seeked to before play; -1 leaves the
                            // player at its start.
                            VideoPlayer.EVENT_READY ->  {
                                if (position > -1) {
                                    mVideoPlayer?.position = position
                                }
                                mVideoPlayer?.play()
                            }
                            // Failure is only reported here; what to show next is left to the
                            // presenter.
                            VideoPlayer.EVENT_ERROR -> {
                                presenter.onVideoPreviewError(this@FavoriteHolder, bindingAdapterPosition)
                            }
                        }
                    }
                })
            }
            // Preparing starts loading; the view swaps in only when EVENT_PLAYED arrives.
            mVideoPlayer?.prepare()
        }

        /**
         * The color comes from getColorByPosition with the current adapter position.
         */
        override fun showRandomBackground() {
            binding.frame.setBackgroundColor(getColorByPosition(context, bindingAdapterPosition))
        }

        override fun showFocusedView() {
            val color = MaterialColors.getColor(itemView.context, R.attr.colorOnTertiary, Color.BLACK)
            binding.name.setTextColor(color)
        }

        /**
         * Like showFocusedView plus a scale animation; fillAfter keeps the scaled size after it
         * ends, until hideTvFocusedView runs scale_out.
         */
        override fun showTvFocusedView() {
            showFocusedView()
            itemView.runAnimation(
                R.anim.scale_in,
                fillAfter = true
            )
        }

        override fun hideFocusedView() {
            binding.name.setTextColor(mDefaultTextColors)
        }

        override fun hideTvFocusedView() {
            hideFocusedView()
            itemView.runAnimation(
                R.anim.scale_out,
                fillAfter = true
            )
        }

        /**
         * Undoes the gone() that EVENT_PLAYED applies to the icon; hideVideoPreview does not show
         * the icon again itself.
         */
        override fun restoreIconVisibility() {
            visible(binding.frame)
        }

        /**
         * Destroys the player and empties its container; the icon stays hidden until
         * restoreIconVisibility is called.
         */
        override fun hideVideoPreview() {
            mVideoPlayer?.destroy()
            binding.videoContainer.removeAllViews()
            gone(binding.videoContainer)
            gone(binding.videoProgressIndicator)
        }

        /**
         * The TV menu anchors to the whole row, while the phone menu anchors to moreButton.
         */
        override fun showTvMenu(options: Int) {
            showMenu(itemView, options)
        }

        override fun showPhoneMenu(options: Int) {
            showMenu(binding.moreButton!!, options)
        }

        /**
         * Switches to center-crop so the thumbnail fills the frame; decodeByteArray returns null
         * for bytes it cannot decode, which clears the image.
         */
        override fun showVideoThumbnail(bitmapByteArray: ByteArray) {
            binding.frame.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.frame.adjustViewBounds = false
            val bitmap = BitmapFactory.decodeByteArray(bitmapByteArray,0, bitmapByteArray.size)
            binding.frame.setImageBitmap(bitmap)
        }

        override fun setError(error: Boolean) {
            if (error) {
                binding.name.setTextColor(ContextCompat.getColor(itemView.context, R.color.textError))
            } else {
                binding.name.setTextColor(mDefaultTextColors)
            }
        }

        /**
         * Returns true for every item, so each click counts as handled, even an id not listed.
         */
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            when(item?.itemId) {
                WATCH_OPTION -> presenter.onWatchFavoriteOptionClicked(this, bindingAdapterPosition)
                CHANGE_NAME_OPTION -> presenter.onChangeNameOptionClicked(bindingAdapterPosition)
                REMOVE_FAVORITE_OPTION -> presenter.onRemoveFavoriteOptionClicked(this, bindingAdapterPosition)
                DELETE_FAVORITE_OPTION -> presenter.onDeleteFavoriteForeverOptionClicked(this, bindingAdapterPosition)
                DETAILS_OPTION -> presenter.onFavoriteDetailsClicked(bindingAdapterPosition)
                DOWNLOAD_FAVORITE_OPTION -> presenter.onDownloadFavoriteClicked(bindingAdapterPosition)
                EDIT_HTTP_HEADERS -> presenter.onEditHeadersOptionClicked(bindingAdapterPosition)
                EDIT_TYPE_OPTION -> presenter.onEditTypeOptionClicked(bindingAdapterPosition)
            }
            return true
        }

        /**
         * options is a bit mask of the companion flags, and each set bit adds one item whose id is
         * that flag. Example: options 1 + 4 + 16 = 21 shows Watch, Remove from favorites and
         * Details, in that order.
         */
        private fun showMenu(view: View, options: Int) {
            val menu = PopupMenu(context, view)
            if (options and WATCH_OPTION != 0) {
                menu.menu.add(0, WATCH_OPTION, 0, R.string.watch)
            }
            if (options and CHANGE_NAME_OPTION != 0) {
                menu.menu.add(0, CHANGE_NAME_OPTION, 0, R.string.changeName)
            }
            if (options and REMOVE_FAVORITE_OPTION != 0) {
                menu.menu.add(0, REMOVE_FAVORITE_OPTION, 0, R.string.removeFromFavorites)
            }
            if (options and DELETE_FAVORITE_OPTION != 0) {
                menu.menu.add(0, DELETE_FAVORITE_OPTION, 0, R.string.deleteForever)
            }
            if (options and DETAILS_OPTION != 0) {
                menu.menu.add(0, DETAILS_OPTION, 0, R.string.details)
            }
            if (options and DOWNLOAD_FAVORITE_OPTION != 0) {
                menu.menu.add(0, DOWNLOAD_FAVORITE_OPTION, 0, R.string.download)
            }
            if (options and EDIT_HTTP_HEADERS != 0) {
                menu.menu.add(0, EDIT_HTTP_HEADERS, 0, R.string.edit_headers)
            }
            if (options and EDIT_TYPE_OPTION != 0) {
                menu.menu.add(0, EDIT_TYPE_OPTION, 0, R.string.configureType)
            }
            menu.setOnMenuItemClickListener(this)
            menu.show()
        }

        /**
         * One listener serves both the row and the button, and comparing v picks which was
         * clicked.
         */
        override fun onClick(v: View?) {
            when(v) {
                itemView ->  presenter.onFavoriteItemClicked(this, bindingAdapterPosition)
                binding.moreButton -> presenter.onFavoriteMenuButtonClicked(this, bindingAdapterPosition)
            }
        }

        /**
         * Each value is a distinct power of two, so the values combine in one Int mask and also
         * serve as menu item ids.
         */
        companion object {
            private const val WATCH_OPTION = 1
            private const val CHANGE_NAME_OPTION = 2
            private const val REMOVE_FAVORITE_OPTION = 4
            private const val DELETE_FAVORITE_OPTION= 8
            private const val DETAILS_OPTION= 16
            private const val DOWNLOAD_FAVORITE_OPTION= 32
            private const val EDIT_HTTP_HEADERS = 64
            private const val EDIT_TYPE_OPTION = 128
        }
    }

    /**
     * The list becomes a payload, so only the payload bind runs. An empty list still arrives as
     * one payload, and flattening it gives the same empty codes a full bind passes.
     */
    fun favoriteUpdated(payloads: List<Int>, position: Int) {
        notifyItemChanged(position, payloads)
    }
}
