/*
 * Shows a presenter-driven playlist in a RecyclerView, in either a linear or a grid layout.
 * Counts, binding, clicks, long presses and focus changes all go to PlaylistPresenter, and
 * isLateralView decides whether the lateral or the filtered presenter methods are used.
 * onCreateViewHolder inflates one of two generated bindings and wraps it in a PlayListItemBinding,
 * so one holder class serves both layouts. Each holder implements PlaylistItemView, and the
 * presenter calls back into it to show a thumbnail, remote icon, default icon or muted looping
 * video preview. The holder saves the icon visibilities on long press or focus gain so that
 * restoreIconVisibility can put them back later.
 */
package com.ixtevo.fireplayer.view.implementation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obnevex.video.model.PlayerConfiguration
import com.obnevex.video.videoplayer.ExoPlayer
import com.obnevex.video.videoplayer.OnPlayerEventListener
import com.obnevex.video.videoplayer.VideoPlayer
import com.facebook.drawee.view.SimpleDraweeView
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.PlaylistItemGridAdapterBinding
import com.ixtevo.fireplayer.databinding.PlaylistItemLinearAdapterBinding
import com.ixtevo.fireplayer.presenter.interfaces.PlaylistPresenter
import com.ixtevo.fireplayer.view.interfaces.PlaylistItemView
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.runAnimation
import com.ixtevo.viewutils.visible
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * isLateralView is fixed for the adapter's lifetime and picks which presenter list is shown.
 * linearView is read on every getItemViewType call, so changing it makes later view requests ask
 * for the other layout.
 */
class PlayListAdapter(private val playlistPresenter: PlaylistPresenter,
                      var linearView: Boolean,
                      private val isLateralView:Boolean) : RecyclerView.Adapter<PlayListAdapter.PlayListItemHolder>() {

    companion object{
        private const val VIEW_TYPE_LINEAR = 1
        private const val VIEW_TYPE_GRID = 2
    }

    /**
     * The type depends only on the adapter flag and not on position, so all items share one layout
     * at any time.
     */
    override fun getItemViewType(position: Int): Int {
        return if(linearView) VIEW_TYPE_LINEAR else VIEW_TYPE_GRID
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val playListItemHolder: PlayListItemHolder  =
        if(viewType == VIEW_TYPE_LINEAR) {
            val playlistItemBinding = PlaylistItemLinearAdapterBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            // The anonymous object maps the linear binding's views onto the common names the
            // holder uses, for example videoContainer onto videoPlayerContainer.
            PlayListItemHolder(playlistPresenter,isLateralView,
                object : PlayListItemBinding {
                    override val videoThumbnail:ShapeableImageView
                        get() = playlistItemBinding.videoThumbnail

                    override val videoRemoteIcon: SimpleDraweeView
                        get() = playlistItemBinding.videoRemoteIcon

                    override val videoPlayerContainer: FrameLayout
                        get() = playlistItemBinding.videoContainer

                    override val nameLabel: MaterialTextView
                        get() = playlistItemBinding.name

                    override val infoButton: MaterialButton
                        get() = playlistItemBinding.infoButton

                    override val videoProgressIndicator: CircularProgressIndicator
                        get() = playlistItemBinding.videoProgressIndicator

                    override val root: View
                        get() = playlistItemBinding.root
                }
            )
        }else{
            val playlistItemBinding = PlaylistItemGridAdapterBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            // Only the grid root clips its children to its outline, so thumbnails and the preview
            // player follow the shape of the root's background.
            playlistItemBinding.root.setClipToOutline(true)
            PlayListItemHolder(playlistPresenter,isLateralView,
                object : PlayListItemBinding {
                    override val videoThumbnail:ShapeableImageView
                        get() = playlistItemBinding.videoThumbnail

                    override val videoRemoteIcon: SimpleDraweeView
                        get() = playlistItemBinding.videoRemoteIcon

                    override val videoPlayerContainer: FrameLayout
                        get() = playlistItemBinding.videoContainer

                    override val nameLabel: MaterialTextView
                        get() = playlistItemBinding.name

                    override val infoButton: MaterialButton
                        get() = playlistItemBinding.infoButton

                    override val videoProgressIndicator: CircularProgressIndicator
                        get() = playlistItemBinding.videoProgressIndicator

                    override val root: View
                        get() = playlistItemBinding.root
                }
            )
        }
        return playListItemHolder
    }

    /**
     * The presenter fills the holder through PlaylistItemView calls such as showName,
     * showVideoThumbnail or showRemoteIcon.
     */
    override fun onBindViewHolder(holder: PlayListItemHolder, position: Int) {
        if(isLateralView){
            playlistPresenter.bindLateralPlaylistItemView(holder,position)
        }else{
            playlistPresenter.bindFilteredPlaylistItemView(holder,position)
        }
    }

    override fun getItemCount(): Int {
        return if(isLateralView){
            playlistPresenter.getLateralPlaylistItemsCount()
        }else{
            playlistPresenter.getFilteredPlaylistItemsCount()
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever items are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

     class PlayListItemHolder(private val playlistPresenter: PlaylistPresenter,
                              private val isLateralView: Boolean,
                              private val playListItemBinding: PlayListItemBinding) :
        RecyclerView.ViewHolder(playListItemBinding.root),
        PlaylistItemView {
        /**
         * The value -1 means no visibility has been captured yet. Real View visibility values are
         * 0 or more, so restoreIconVisibility stays a no-op until a long press or focus gain
         * records both values.
         */
        private var previousVideoThumbnailVisibility:Int = -1
        private var previousVideoRemoteIconVisibility:Int = -1

        /**
         * Only the most recent preview player is held here. hideVideoPreview destroys it but does
         * not clear the reference.
         */
        private var mVideoPlayer: VideoPlayer? = null

        /**
         * This is captured at the end of init from the inflated label, so showFocusedView(false)
         * can undo the focused text color.
         */
        private val originalTextColor:ColorStateList

        val context: Context
            get() = itemView.context
        override fun requestFocus() {
             itemView.requestFocus()
        }

        override fun clearFocus() {
            itemView.clearFocus()
        }

        override fun restoreIconVisibility() {
            // Both values must have been recorded. Restoring only one could leave the thumbnail
            // and the remote icon both visible or both hidden.
            if(previousVideoRemoteIconVisibility > -1 && previousVideoThumbnailVisibility > -1) {
                playListItemBinding.videoRemoteIcon.visibility = previousVideoRemoteIconVisibility
                playListItemBinding.videoThumbnail.visibility = previousVideoThumbnailVisibility
            }
        }

        override fun hideInfoButton() {
            gone(playListItemBinding.infoButton)
        }

        override fun showInfoButton() {
            visible(playListItemBinding.infoButton)
        }

        override fun showSelectedBackground(selected: Boolean) {
            if(selected){
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.seed))
            }else{
                itemView.background = null
            }

        }

        /**
         * Focused text uses the theme's colorOnTertiary, with black as the fallback when the
         * attribute is missing.
         */
        override fun showFocusedView(focused: Boolean) {
            if(focused){
                playListItemBinding.nameLabel.setTextColor(
                    MaterialColors.getColor(context, R.attr.colorOnTertiary, Color.BLACK)
                )
            }else{
                playListItemBinding.nameLabel.setTextColor(originalTextColor)
            }
        }

        /**
         * The TV variant adds a scale-in or scale-out animation on the root on top of the text
         * color change.
         */
        override fun showTvFocusedView(focused: Boolean) {
            showFocusedView(focused)
            if(focused){
                playListItemBinding.root.runAnimation(R.anim.scale_in, forceNoInterpolator = true)
            }else{
                playListItemBinding.root.runAnimation(R.anim.scale_out, forceNoInterpolator = true)
            }
        }

        init{
            // Visibilities are saved before the presenter reacts, because the presenter may start
            // a preview that hides the icons. Returning true consumes the long press, so no click
            // follows it.
            itemView.setOnLongClickListener {
                previousVideoRemoteIconVisibility = playListItemBinding.videoRemoteIcon.visibility
                previousVideoThumbnailVisibility = playListItemBinding.videoThumbnail.visibility

                if(isLateralView){
                    playlistPresenter.onLateralPlaylistItemLongClick(this,this.bindingAdapterPosition)
                }else{
                    playlistPresenter.onFilteredPlaylistItemLongClick(this,this.bindingAdapterPosition)
                }
                true
            }
            // Visibilities are saved only when focus is gained. The presenter is told about both
            // gain and loss, together with the current adapter position.
            itemView.setOnFocusChangeListener{ _, hasFocus ->
                if(hasFocus) {
                    previousVideoRemoteIconVisibility = playListItemBinding.videoRemoteIcon.visibility
                    previousVideoThumbnailVisibility = playListItemBinding.videoThumbnail.visibility
                }

                if(isLateralView){
                    playlistPresenter.onLateralPlaylistFocusChanged(hasFocus,this.bindingAdapterPosition,this)
                }else{
                    playlistPresenter.onFilteredPlaylistFocusChanged(hasFocus,this.bindingAdapterPosition,this)
                }
            }
            // Lifting the finger (ACTION_UP) or cancelling the gesture both tell the presenter
            // that any long press has ended. Returning false lets the normal click and long-click
            // handling continue.
            itemView.setOnTouchListener { _, event ->
                val action = event?.action
                when(action){
                    MotionEvent.ACTION_UP -> {
                        playlistPresenter.onItemLongClickCanceled(this)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        playlistPresenter.onItemLongClickCanceled(this)
                    }
                }
                false
            }
            // A lateral click also passes the holder to the presenter, while a filtered click
            // passes only the position.
            itemView.setOnClickListener {
                if(isLateralView){
                    playlistPresenter.onLateralPlaylistItemClicked(this,this.bindingAdapterPosition)
                }else{
                    playlistPresenter.onFilteredPlaylistItemClicked(this.bindingAdapterPosition)
                }
            }
            // The info button has its own listener, so tapping it does not also trigger the item's
            // click handler.
            playListItemBinding.infoButton.setOnClickListener {
                if(isLateralView){
                    playlistPresenter.onLateralPlaylistItemInfoButtonClicked(this.bindingAdapterPosition)
                }else{
                    playlistPresenter.onFilteredPlaylistItemInfoButtonClicked(this.bindingAdapterPosition)
                }
            }
            originalTextColor = playListItemBinding.nameLabel.textColors
        }

        /**
         * Starts a muted preview. The progress indicator stays visible until the player reports
         * EVENT_READY, and EVENT_COMPLETED rewinds and plays again. Each call builds a new player
         * and keeps only the latest one in mVideoPlayer.
         */
        override fun showVideoPreview(url: String) {
            visible(playListItemBinding.videoProgressIndicator)
            // The preview is muted (volume 0) and zoomed to fill the container.
            val configuration = PlayerConfiguration.Builder()
                .setUriContent(url)
                .setVolumeLevel(0f)
                .setResizeMode(VideoPlayer.RESIZE_MODE_ZOOM)
                .build()
            mVideoPlayer = ExoPlayer( context,configuration)

            mVideoPlayer!!.addVideoCallback(object : OnPlayerEventListener {
                override fun onPlayerEvent(videoPlayer:VideoPlayer, eventType:Int, params:List<OnPlayerEventListener.Param>) {
                    when (eventType) {
                        VideoPlayer.EVENT_COMPLETED -> {
                            mVideoPlayer?.position = 0
                            mVideoPlayer?.play()
                        }
                        // When the player is ready, both icons and the spinner are hidden and the
                        // player's view replaces anything already in the container before playback
                        // starts.
                        VideoPlayer.EVENT_READY -> {
                            gone(playListItemBinding.videoThumbnail)
                            gone(playListItemBinding.videoRemoteIcon)
                            visible(playListItemBinding.videoPlayerContainer)
                            gone(playListItemBinding.videoProgressIndicator)
                            val view:View? = mVideoPlayer?.view
                            playListItemBinding.videoPlayerContainer.removeAllViews()
                            playListItemBinding.videoPlayerContainer.addView(view)
                            mVideoPlayer?.play()
                        }
                        VideoPlayer.EVENT_ERROR -> {
                            // Errors go to the presenter with this holder and its current
                            // position, and the spinner is left as it is.
                            playlistPresenter.onTvVideoPreviewError(
                                this@PlayListItemHolder,
                                this@PlayListItemHolder.bindingAdapterPosition
                            )
                        }
                    }
                }
            })
            // prepare is called only after the callback is registered, so the callback is in place
            // before the player can report READY or ERROR.
            mVideoPlayer?.prepare()
        }

        /**
         * Only the player area and the spinner are hidden here. The thumbnail and the remote icon
         * are brought back separately, for example through restoreIconVisibility.
         */
        override fun hideVideoPreview() {
            if(mVideoPlayer != null){
                mVideoPlayer!!.destroy()
            }
            playListItemBinding.videoPlayerContainer.removeAllViews()
            gone(playListItemBinding.videoPlayerContainer)
            gone(playListItemBinding.videoProgressIndicator)
        }

        override fun showVideoThumbnail(bitmapByteArray:ByteArray) {
            visible(playListItemBinding.videoThumbnail)
            // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null)
            // then leaves the thumbnail visible but empty.
            val bitmap:Bitmap? = BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.size)
            playListItemBinding.videoThumbnail.setImageBitmap(bitmap)
            gone(playListItemBinding.videoRemoteIcon)
            playListItemBinding.videoThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP

        }

        /**
         * The remote icon loads the URL through Fresco's SimpleDraweeView, and the thumbnail is
         * hidden so that only one image shows.
         */
        override fun showRemoteIcon(url: String) {
            visible(playListItemBinding.videoRemoteIcon)
            playListItemBinding.videoRemoteIcon.setImageURI(url)
            gone(playListItemBinding.videoThumbnail)
        }

        override fun showDefaultIcon() {
            visible(playListItemBinding.videoThumbnail)
            gone(playListItemBinding.videoRemoteIcon)
            // The background color is chosen from the item's current adapter position, while the
            // play icon is drawn centred without scaling up.
            playListItemBinding.videoThumbnail.setBackgroundColor(getColorByPosition(context, bindingAdapterPosition))
            playListItemBinding.videoThumbnail.setImageResource(R.drawable.ic_play)
            playListItemBinding.videoThumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
            playListItemBinding.videoThumbnail.adjustViewBounds = true
        }

        /**
         * Only the image contents are cleared. The visibility of either view is left unchanged.
         */
        override fun resetLogo() {
            playListItemBinding.videoThumbnail.setImageBitmap(null)
            playListItemBinding.videoRemoteIcon.setImageURI("")
        }

        override fun showName(name: String) {
            playListItemBinding.nameLabel.text = name
        }
    }

    /**
     * This gives both generated layouts one shape. The progress indicator is declared as a
     * ProgressBar, and both implementations return CircularProgressIndicator, which is a
     * ProgressBar subclass.
     */
    interface PlayListItemBinding{
        val videoThumbnail:ShapeableImageView
        val videoRemoteIcon:SimpleDraweeView
        val videoPlayerContainer:FrameLayout
        val nameLabel:MaterialTextView
        val infoButton:MaterialButton
        val videoProgressIndicator: ProgressBar
        val root: View
    }
}
