/*
 * Shows the ways to open media and passes each choice to an injected OpenOptionsPresenter,
 * implementing the OpenOptionsView calls the presenter can make. onCreate builds a Dagger
 * component from the host activity (which must also implement GlobalViews) to inject the
 * presenter, and registers the document-picker launcher; onViewCreated then calls
 * mPresenter.start(). Files picked through either selector reach the presenter as a Uri via
 * onLocalFileSelected. URLs typed into the two dialogs go to openStream or openRemoteList.
 */
package com.ixtevo.fireplayer.view.implementation

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.fire_rx.disposeIfOpen
import com.ixtevo.fireplayer.R
import com.ixtevo.fireplayer.databinding.DialogEdittextBinding
import com.ixtevo.fireplayer.databinding.DialogOpenStreamingBinding
import com.ixtevo.fireplayer.databinding.FragmentOpenOptionsBinding
import com.ixtevo.fireplayer.databinding.HttpHeaderItemDialogBinding
import com.ixtevo.fireplayer.di.components.DaggerOpenOptionsComponent
import com.ixtevo.fireplayer.di.modules.OpenOptionsModule
import com.ixtevo.fireplayer.presenter.interfaces.OpenOptionsPresenter
import com.ixtevo.fireplayer.view.implementation.SpinnerArrayAdapter.Spinneritem
import com.ixtevo.fireplayer.view.implementation.TextViewAlertDialog.TextViewAlertDialogBuilder
import com.ixtevo.fireplayer.view.implementation.TextViewAlertDialog.TextViewAlertDialogView
import com.ixtevo.fireplayer.view.interfaces.OpenOptionsView
import com.ixtevo.viewutils.dpsToPixels
import com.ixtevo.viewutils.gone
import com.ixtevo.viewutils.showToast
import com.obsez.android.lib.filechooser.ChooserDialog
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

/**
 * Displays open options to select video file
 */
class OpenOptionsFragment : Fragment(), OpenOptionsView {

	companion object {

		//Characters accepted in URL input fields
		private const val URL_DIGITS =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~:/?#[]@!\$&'()*+,;=%\u00a6"

		fun newInstance(): OpenOptionsFragment {
			return OpenOptionsFragment()
		}
	}

	/**
	 * Assigned only by the inject call in onCreate, so no view method may touch it before onCreate
	 * has run.
	 */
	@Inject
	lateinit var mPresenter: OpenOptionsPresenter

	/**
	 * Set in onCreateView; the list setup methods read it, so they must run after the view exists,
	 * which holds when they are reached from mPresenter.start() in onViewCreated.
	 */
	private lateinit var mBinding: FragmentOpenOptionsBinding
	/**
	 * Registered in onCreate because the Activity Result API only accepts registrations made
	 * before the fragment reaches the started state.
	 */
	private lateinit var mFileSelectorResultLauncher: ActivityResultLauncher<Intent>
	private var mPermissionDisposable: Disposable? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The cast throws ClassCastException if the host activity does not implement GlobalViews.
		DaggerOpenOptionsComponent.builder()
			.openOptionsModule(
				OpenOptionsModule(
					requireActivity(),
					requireActivity() as GlobalViews,
					this
				)
			)
			.build()
			.inject(this)

		mFileSelectorResultLauncher = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// Any result code other than RESULT_OK, such as a cancelled pick, is ignored; on
				// RESULT_OK the returned intent must carry a data Uri, or the !! below throws.
				val uri = result.data?.data
				mPresenter.onLocalFileSelected(uri!!)
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		mBinding = FragmentOpenOptionsBinding.inflate(inflater, container, false)
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Called here rather than in onCreate because the presenter may call the list setup
		// methods, which need mBinding.
		mPresenter.start()
	}

	override fun onDestroy() {
		super.onDestroy()

		mPermissionDisposable.disposeIfOpen()
	}

	override fun showOpenStreamDialog() {
		// The builder produces a dialog without a content view; the streaming layout is attached
		// below before show.
		val dialog = TextViewAlertDialogBuilder()
			.setTitle(getString(R.string.openRemoteVideo))
			.setDigits(URL_DIGITS)
			.setHint(getString(R.string.url))
			.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_URI)
			.build()

		val dialogView = DialogOpenStreamingBinding.inflate(layoutInflater, null, false)

		//Open As Combo Box
		val openAsFormat = getString(R.string.open_as_format)
		// The id of each item is the format value passed to openStream, in spinner order; for
		// example, choosing the HLS entry sends 1, and the automatic entry sends 0.
		val openAsItems = listOf(
			Spinneritem(String.format(openAsFormat, getString(R.string.automatic))).apply {
				dropdownLabel = getString(R.string.automatic)
				id = 0
			},
			Spinneritem(String.format(openAsFormat, getString(R.string.hls))).apply {
				dropdownLabel = getString(R.string.hls)
				id = 1
			},
			Spinneritem(String.format(openAsFormat, getString(R.string.dash))).apply {
				dropdownLabel = getString(R.string.dash)
				id = 2
			},
			Spinneritem(String.format(openAsFormat, getString(R.string.smooth_streaming))).apply {
				dropdownLabel = getString(R.string.smooth_streaming)
				id = 3
			},
			Spinneritem(String.format(openAsFormat, getString(R.string.rtsp))).apply {
				dropdownLabel = getString(R.string.rtsp)
				id = 4
			},
			Spinneritem(String.format(openAsFormat, getString(R.string.progressive))).apply {
				dropdownLabel = getString(R.string.progressive)
				id = 5
			},

		)
		dialogView.openAs.adapter = SpinnerArrayAdapter(requireContext(), openAsItems)

		//Initialize Http Headers
		val headersMap = mutableMapOf<String, String>()
		// One listener serves every header row: the button's tag holds the header name used as the
		// map key, and the button's parent is the whole row removed from the list.
		val removeHttpHeaderOnClickListener = View.OnClickListener { view ->
			headersMap.remove(view.tag.toString())
			dialogView.httpHeadersList.removeView(view.parent as View)
		}

		//Advanced Options
		dialogView.adavancedOptionsGroup.visibility = View.GONE
		// This visibility also decides, on the positive click, whether headers and the chosen
		// format are sent at all.
		dialogView.advancedOptionsButton.setOnClickListener {
			if (dialogView.adavancedOptionsGroup.visibility == View.GONE) {
				dialogView.adavancedOptionsGroup.visibility = View.VISIBLE
				dialogView.advancedOptionsButton.setText(R.string.hide_advanced_options)

			} else {
				dialogView.adavancedOptionsGroup.visibility = View.GONE
				dialogView.advancedOptionsButton.setText(R.string.show_advanced_options)

			}
		}

		//Add Headers Button
		dialogView.addHttpHeadersButton.setOnClickListener {
			createNewHttpHeaderDialog(
				requireContext()
			) { addHeaderName, addHeaderValue ->
				//If Http Header is already exist, throw a warning
				if (addHeaderName.isBlank()) return@createNewHttpHeaderDialog
				else if (headersMap.containsKey(addHeaderName)) {
					showToast(this, R.string.httpHeaderExists)
					return@createNewHttpHeaderDialog
				}

				// attachToParent is true, so the row is added to httpHeadersList as soon as it is
				// inflated.
				val headerView = HttpHeaderItemDialogBinding.inflate(layoutInflater, dialogView.httpHeadersList, true)
				headerView.headerName.setText(addHeaderName)
				headerView.headerValue.setText(addHeaderValue)
				headerView.removeHttpHeader.setOnClickListener(removeHttpHeaderOnClickListener)
				// The tag links the remove button back to its map key for
				// removeHttpHeaderOnClickListener.
				headerView.removeHttpHeader.tag = addHeaderName

				headersMap[addHeaderName] = addHeaderValue
				dialogView.headersListEmpty.gone()
			}.show()

		}

		dialog.textViewAlertDialogView = (
			TextViewAlertDialogView(
				dialogView.root,
				dialogView.textInputLayout,
				dialogView.inputEditText
			)
		)

		// Blank text only shows a toast; with advanced options hidden, just the URL is sent;
		// otherwise the headers and format are sent too, even if no header was added.
		dialog.onPositiveClick = { text ->
			if (text.isBlank()) showToast(this, R.string.emptyUrl)

			else if (dialogView.adavancedOptionsGroup.visibility == View.GONE)
				mPresenter.openStream(text)

			else {
				// Every spinner item above sets an id, so the !! on the result holds for any
				// selection.
				val selectedAsFormat = (dialogView.openAs.selectedItem as Spinneritem).id?.toInt()
				mPresenter.openStream(text, headersMap, selectedAsFormat!!)
			}
		}
		dialog.show(parentFragmentManager, "UrlStreamDialog")
	}

	override fun openTvFileSelector() {
		// The chooser returns a filesystem path, turned into a file Uri so that both selectors
		// feed the same presenter call.
		ChooserDialog(requireActivity())
			.withChosenListener { path, _ ->
				val uri = Uri.fromFile(File(path))
				mPresenter.onLocalFileSelected(uri)
			}
			.withOnCancelListener { it.cancel() }
			.build()
			.show()
	}

	override fun openPhoneFileSelector() {

		val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
			.apply {
				addCategory(Intent.CATEGORY_OPENABLE)
				// ACTION_OPEN_DOCUMENT needs a base type; the wildcard is narrowed by
				// EXTRA_MIME_TYPES below.
				type = "*/*"
			}
		val mimeTypes = arrayOf(
			"video/*",
			"application/x-mpegurl",
			"text/*",
			"application/octet-stream",
			"audio/x-mpegurl",
			"audio/mpegurl"
		)

		// If no activity can handle the intent, a toast is shown instead of launching, which would
		// otherwise throw ActivityNotFoundException.
		if (intent.resolveActivity(requireActivity().packageManager) != null) {
			intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
			intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
			mFileSelectorResultLauncher.launch(intent)
		} else
			showToast(this, R.string.openFileError)
	}

	/**
	 * Grid-style horizontal layout without item decoration; both list modes share the same adapter
	 * bound to the presenter.
	 */
	override fun startHorizontalList() {
		startHorizontalList(mBinding.recyclerView)
		mBinding.recyclerView.setHasFixedSize(true)
		mBinding.recyclerView.adapter = OpenOptionsAdapter(mPresenter)
	}

	override fun startSimpleList() {
		startSimpleList(mBinding.recyclerView)
		// Vertical spacing: the first item gets 8dp above and 4dp below, the last gets 4dp above
		// and 8dp below, and the rest get 4dp on each side. So neighbours sit 8dp apart, since 4dp
		// plus 4dp meet, while the list ends get 8dp.
		val itemDecoration: RecyclerView.ItemDecoration = (object : RecyclerView.ItemDecoration() {
			private val lateralMargin = requireContext().dpsToPixels(16) // 16dp desired padding
			private val upBottomMargin = requireContext().dpsToPixels(8) // 8dp desired padding
			private val middleMargin = requireContext().dpsToPixels(4) // 4dp desired padding

			override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
				super.getItemOffsets(outRect, view, parent, state)

				val itemPos = parent.getChildAdapterPosition(view)
				// Falls back to -1 when no layout manager is attached.
				val lastPosition = (parent.layoutManager?.itemCount ?: 0) - 1


				// With one item, position 0 is both first and last; the first branch wins, giving
				// 8dp top and 4dp bottom.
				when (itemPos) {
					0 -> {
						outRect.top = upBottomMargin
						outRect.bottom = middleMargin
					}

					lastPosition -> {
						outRect.top = middleMargin
						outRect.bottom = upBottomMargin
					}

					else -> {
						outRect.top = middleMargin
						outRect.bottom = middleMargin
					}
				}

				outRect.left = lateralMargin
				outRect.right = lateralMargin
			}
		})

		mBinding.recyclerView.addItemDecoration(itemDecoration)
		mBinding.recyclerView.setHasFixedSize(true)
		mBinding.recyclerView.adapter = OpenOptionsAdapter(mPresenter)
	}

	/**
	 * Asks for the URL of a remote list and hands any non-blank text to openRemoteList.
	 */
	override fun showOpenRemoteListDialog() {
		val dialog = TextViewAlertDialogBuilder()
			.setTitle(getString(R.string.enterUrl))
			.setMessage(getString(R.string.url))
			.setDigits(URL_DIGITS)
			.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_URI)
			.build()

		val dialogView = DialogEdittextBinding.inflate(layoutInflater, null, false)
		dialog.textViewAlertDialogView = (
			TextViewAlertDialogView(
				dialogView.root,
				dialogView.textInputLayout,
				dialogView.inputEditText
			)
		)

		dialog.onPositiveClick = { text ->
			if (text.isBlank()) showToast(this, R.string.emptyUrl)
			else mPresenter.openRemoteList(text)
		}
		// This tag differs from the streaming dialog's tag, so each dialog is registered in the
		// fragment manager under its own name.
		dialog.show(parentFragmentManager, "UrlDialog")
	}


}
