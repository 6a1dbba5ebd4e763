/*
 * Maps this app's layouts to their binding classes and back, and names two further mappers to
 * consult. getDataBinder turns a layout resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then chooses the binding class by the root view's tag string,
 * which records which resource variant was inflated: the default folder, layout-television or
 * layout-sw600dp. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Every table is static, filled
 * once in a static initializer and only read afterwards, so calls need no order and instances
 * share all state. collectDependencies hands back the other mappers, which a caller can try when
 * this one returns null.
 */
package com.ixtevo.fireplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.databinding.ActivityHomeTvBindingImpl;
import com.ixtevo.fireplayer.databinding.ActivityMainBindingImpl;
import com.ixtevo.fireplayer.databinding.DialogEditHttpHeadersBindingImpl;
import com.ixtevo.fireplayer.databinding.DialogEdittextBindingImpl;
import com.ixtevo.fireplayer.databinding.DialogOpenStreamingBindingImpl;
import com.ixtevo.fireplayer.databinding.EditHeaderDialogBindingImpl;
import com.ixtevo.fireplayer.databinding.FavoriteAdapterBindingImpl;
import com.ixtevo.fireplayer.databinding.FavoriteAdapterBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.FavoritesFragmentBindingImpl;
import com.ixtevo.fireplayer.databinding.FavoritesFragmentBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.FragmentOpenOptionsBindingImpl;
import com.ixtevo.fireplayer.databinding.FragmentOpenOptionsBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.FragmentSettingsBindingImpl;
import com.ixtevo.fireplayer.databinding.FragmentSettingsBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.GlobalHeaderAdapterBindingImpl;
import com.ixtevo.fireplayer.databinding.GlobalHeadersFragmentBindingImpl;
import com.ixtevo.fireplayer.databinding.GlobalHeadersFragmentBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.HistoryEntryAdapterBindingImpl;
import com.ixtevo.fireplayer.databinding.HistoryEntryAdapterBindingSw600dpImpl;
import com.ixtevo.fireplayer.databinding.HistoryEntryAdapterBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.HistoryFragmentBindingImpl;
import com.ixtevo.fireplayer.databinding.HistoryFragmentBindingSw600dpImpl;
import com.ixtevo.fireplayer.databinding.HistoryFragmentBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.HomeFragmentBindingImpl;
import com.ixtevo.fireplayer.databinding.HomeFragmentBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.HttpHeaderItemDialogBindingImpl;
import com.ixtevo.fireplayer.databinding.MediaFormatDialogBindingImpl;
import com.ixtevo.fireplayer.databinding.NewHeaderDialogBindingImpl;
import com.ixtevo.fireplayer.databinding.OpenOptionAdapterBindingImpl;
import com.ixtevo.fireplayer.databinding.OpenOptionAdapterBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.PlaylistFragmentBindingImpl;
import com.ixtevo.fireplayer.databinding.PlaylistFragmentBindingTelevisionImpl;
import com.ixtevo.fireplayer.databinding.PlaylistItemDetailBindingImpl;
import com.ixtevo.fireplayer.databinding.PlaylistItemGridAdapterBindingImpl;
import com.ixtevo.fireplayer.databinding.PlaylistItemLinearAdapterBindingImpl;
import com.ixtevo.fireplayer.databinding.PopupwindowVideoPreviewBindingImpl;
import com.ixtevo.fireplayer.databinding.SettingsGroupTitleBindingImpl;
import com.ixtevo.fireplayer.databinding.SettingsSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any two instances answer every call identically; all lookups go
 * through the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 26, one per layout name, and never use 0.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
   * ours". Each number must match exactly one case label in the getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYHOMETV = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGEDITHTTPHEADERS = 3;

  private static final int LAYOUT_DIALOGEDITTEXT = 4;

  private static final int LAYOUT_DIALOGOPENSTREAMING = 5;

  private static final int LAYOUT_EDITHEADERDIALOG = 6;

  private static final int LAYOUT_FAVORITEADAPTER = 7;

  private static final int LAYOUT_FAVORITESFRAGMENT = 8;

  private static final int LAYOUT_FRAGMENTOPENOPTIONS = 9;

  private static final int LAYOUT_FRAGMENTSETTINGS = 10;

  private static final int LAYOUT_GLOBALHEADERADAPTER = 11;

  private static final int LAYOUT_GLOBALHEADERSFRAGMENT = 12;

  private static final int LAYOUT_HISTORYENTRYADAPTER = 13;

  private static final int LAYOUT_HISTORYFRAGMENT = 14;

  private static final int LAYOUT_HOMEFRAGMENT = 15;

  private static final int LAYOUT_HTTPHEADERITEMDIALOG = 16;

  private static final int LAYOUT_MEDIAFORMATDIALOG = 17;

  private static final int LAYOUT_NEWHEADERDIALOG = 18;

  private static final int LAYOUT_OPENOPTIONADAPTER = 19;

  private static final int LAYOUT_PLAYLISTFRAGMENT = 20;

  private static final int LAYOUT_PLAYLISTITEMDETAIL = 21;

  private static final int LAYOUT_PLAYLISTITEMGRIDADAPTER = 22;

  private static final int LAYOUT_PLAYLISTITEMLINEARADAPTER = 23;

  private static final int LAYOUT_POPUPWINDOWVIDEOPREVIEW = 24;

  private static final int LAYOUT_SETTINGSGROUPTITLE = 25;

  private static final int LAYOUT_SETTINGSSETTING = 26;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. Variants of one layout
   * share a single resource id, so there is one entry per layout name: 26 in all, which matches
   * the initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Runs once when the class is initialised. Adding a layout takes four matching edits: a new
    // local constant, a put here, a case in getDataBinder, and one InnerLayoutIdLookup entry for
    // each of its tag variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.activity_home_tv, LAYOUT_ACTIVITYHOMETV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.dialog_edit_http_headers, LAYOUT_DIALOGEDITHTTPHEADERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.dialog_edittext, LAYOUT_DIALOGEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.dialog_open_streaming, LAYOUT_DIALOGOPENSTREAMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.edit_header_dialog, LAYOUT_EDITHEADERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.favorite_adapter, LAYOUT_FAVORITEADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.favorites_fragment, LAYOUT_FAVORITESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.fragment_open_options, LAYOUT_FRAGMENTOPENOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.global_header_adapter, LAYOUT_GLOBALHEADERADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.global_headers_fragment, LAYOUT_GLOBALHEADERSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.history_entry_adapter, LAYOUT_HISTORYENTRYADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.http_header_item_dialog, LAYOUT_HTTPHEADERITEMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.media_format_dialog, LAYOUT_MEDIAFORMATDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.new_header_dialog, LAYOUT_NEWHEADERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.open_option_adapter, LAYOUT_OPENOPTIONADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.playlist_fragment, LAYOUT_PLAYLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.playlist_item_detail, LAYOUT_PLAYLISTITEMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.playlist_item_grid_adapter, LAYOUT_PLAYLISTITEMGRIDADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.playlist_item_linear_adapter, LAYOUT_PLAYLISTITEMLINEARADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.popupwindow_video_preview, LAYOUT_POPUPWINDOWVIDEOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.settings_group_title, LAYOUT_SETTINGSGROUPTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.fireplayer.R.layout.settings_setting, LAYOUT_SETTINGSSETTING);
  }

  /**
   * Builds the binding for a single root view. Take layoutId = R.layout.history_fragment with the
   * tag "layout-sw600dp/history_fragment_0": the lookup gives 14, case LAYOUT_HISTORYFRAGMENT
   * tries the tags in turn, and the second test matches, so a HistoryFragmentBindingSw600dpImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields the SparseIntArray default of 0, so the whole switch is
    // skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. A view from another module's layout is
      // never checked here and simply gets null back.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be told apart by variant, so this fails
        // at once with an unchecked exception rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case,
      // and every case either returns or throws, so no known layout falls through to the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMETV: {
          // The equals call is made on the string literal, so a tag of any type can be compared
          // safely. A non-String tag never matches and ends in the exception below.
          if ("layout/activity_home_tv_0".equals(tag)) {
            return new ActivityHomeTvBindingImpl(component, view);
          }
          // Thrown when the tag is set but names no variant of this layout, for example a tag
          // belonging to another layout inflated under this id. The message shows the received tag
          // through its string form.
          throw new IllegalArgumentException("The tag for activity_home_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITHTTPHEADERS: {
          if ("layout/dialog_edit_http_headers_0".equals(tag)) {
            return new DialogEditHttpHeadersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_http_headers is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTEXT: {
          if ("layout/dialog_edittext_0".equals(tag)) {
            return new DialogEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENSTREAMING: {
          if ("layout/dialog_open_streaming_0".equals(tag)) {
            return new DialogOpenStreamingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_streaming is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITHEADERDIALOG: {
          if ("layout/edit_header_dialog_0".equals(tag)) {
            return new EditHeaderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_header_dialog is invalid. Received: " + tag);
        }
        // This layout has a television variant and a default one. The tag strings differ, so at
        // most one test can match and the order of the checks does not change the result.
        case  LAYOUT_FAVORITEADAPTER: {
          if ("layout-television/favorite_adapter_0".equals(tag)) {
            return new FavoriteAdapterBindingTelevisionImpl(component, view);
          }
          if ("layout/favorite_adapter_0".equals(tag)) {
            return new FavoriteAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_adapter is invalid. Received: " + tag);
        }
        // Same two-variant pattern as above with the checks in the other order; as each tag is a
        // distinct string, either order selects the same class.
        case  LAYOUT_FAVORITESFRAGMENT: {
          if ("layout/favorites_fragment_0".equals(tag)) {
            return new FavoritesFragmentBindingImpl(component, view);
          }
          if ("layout-television/favorites_fragment_0".equals(tag)) {
            return new FavoritesFragmentBindingTelevisionImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENOPTIONS: {
          if ("layout-television/fragment_open_options_0".equals(tag)) {
            return new FragmentOpenOptionsBindingTelevisionImpl(component, view);
          }
          if ("layout/fragment_open_options_0".equals(tag)) {
            return new FragmentOpenOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          if ("layout-television/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingTelevisionImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_GLOBALHEADERADAPTER: {
          if ("layout/global_header_adapter_0".equals(tag)) {
            return new GlobalHeaderAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_header_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_GLOBALHEADERSFRAGMENT: {
          if ("layout/global_headers_fragment_0".equals(tag)) {
            return new GlobalHeadersFragmentBindingImpl(component, view);
          }
          if ("layout-television/global_headers_fragment_0".equals(tag)) {
            return new GlobalHeadersFragmentBindingTelevisionImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_headers_fragment is invalid. Received: " + tag);
        }
        // Three variants, default, television and sw600dp, each tied to its own binding class. A
        // tag such as "layout-sw600dp/history_entry_adapter_0" passes the first two tests and
        // matches on the third.
        case  LAYOUT_HISTORYENTRYADAPTER: {
          if ("layout/history_entry_adapter_0".equals(tag)) {
            return new HistoryEntryAdapterBindingImpl(component, view);
          }
          if ("layout-television/history_entry_adapter_0".equals(tag)) {
            return new HistoryEntryAdapterBindingTelevisionImpl(component, view);
          }
          if ("layout-sw600dp/history_entry_adapter_0".equals(tag)) {
            return new HistoryEntryAdapterBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_entry_adapter is invalid. Received: " + tag);
        }
        // Same three variants as history_entry_adapter, tested here with the default tag last. The
        // tags are distinct, so the result is the same as with any other order.
        case  LAYOUT_HISTORYFRAGMENT: {
          if ("layout-television/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingTelevisionImpl(component, view);
          }
          if ("layout-sw600dp/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingSw600dpImpl(component, view);
          }
          if ("layout/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          if ("layout-television/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingTelevisionImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HTTPHEADERITEMDIALOG: {
          if ("layout/http_header_item_dialog_0".equals(tag)) {
            return new HttpHeaderItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for http_header_item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFORMATDIALOG: {
          if ("layout/media_format_dialog_0".equals(tag)) {
            return new MediaFormatDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_format_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHEADERDIALOG: {
          if ("layout/new_header_dialog_0".equals(tag)) {
            return new NewHeaderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_header_dialog is invalid. Received: " + tag);
        }
        // The television tag is checked before the default tag. Since the strings differ, exactly
        // one of them can match a given view.
        case  LAYOUT_OPENOPTIONADAPTER: {
          if ("layout-television/open_option_adapter_0".equals(tag)) {
            return new OpenOptionAdapterBindingTelevisionImpl(component, view);
          }
          if ("layout/open_option_adapter_0".equals(tag)) {
            return new OpenOptionAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_option_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTFRAGMENT: {
          if ("layout/playlist_fragment_0".equals(tag)) {
            return new PlaylistFragmentBindingImpl(component, view);
          }
          if ("layout-television/playlist_fragment_0".equals(tag)) {
            return new PlaylistFragmentBindingTelevisionImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTITEMDETAIL: {
          if ("layout/playlist_item_detail_0".equals(tag)) {
            return new PlaylistItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTITEMGRIDADAPTER: {
          if ("layout/playlist_item_grid_adapter_0".equals(tag)) {
            return new PlaylistItemGridAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_item_grid_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTITEMLINEARADAPTER: {
          if ("layout/playlist_item_linear_adapter_0".equals(tag)) {
            return new PlaylistItemLinearAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_item_linear_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWVIDEOPREVIEW: {
          if ("layout/popupwindow_video_preview_0".equals(tag)) {
            return new PopupwindowVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSGROUPTITLE: {
          if ("layout/settings_group_title_0".equals(tag)) {
            return new SettingsGroupTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSETTING: {
          if ("layout/settings_setting_0".equals(tag)) {
            return new SettingsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; returning null rather
    // than throwing lets the caller go on to the mappers listed in collectDependencies.
    return null;
  }

  /**
   * The overload for a layout with several root views. Only views[0] is inspected, and this
   * overload has no switch, so it returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early so that views[0] is never read from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even though no binding is built here, a known layout id with an untagged first view still
    // fails with the same RuntimeException as the single-view overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its resource id. All variants of a layout give the same id:
   * "layout-television/home_fragment_0" and "layout/home_fragment_0" both return
   * R.layout.home_fragment. A result of 0 means the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The lookup result is kept boxed and checked for null first, because unboxing a missing entry
    // straight into an int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known here, and it gives "_all". Any other id returns null, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding new mapper instances on every call, so a caller may change the list
   * without affecting later calls. The capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the shared base-adapters mapper from the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is the mapper of the videocore package. Layouts it owns receive null
    // from this class, and a caller can resolve them through this mapper instead.
    result.add(new com.ixtevo.videocore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so that, under Java class initialisation rules, its table is
   * built only when convertBrIdToString first reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only binding id listed, under the name "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps every tag variant to its layout resource id, giving 38 entries for the 26 layouts because
   * some layouts have television or sw600dp variants. The initial capacity of 38 equals the entry
   * count.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 38 rounds up to a table
     * of 64 buckets with a resize threshold of 48, so all 38 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys are full tag strings, folder plus layout name plus a _0 suffix, so they must equal
      // the strings compared in getDataBinder character for character. A mismatch would make
      // getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_home_tv_0", com.ixtevo.fireplayer.R.layout.activity_home_tv);
      sKeys.put("layout/activity_main_0", com.ixtevo.fireplayer.R.layout.activity_main);
      sKeys.put("layout/dialog_edit_http_headers_0", com.ixtevo.fireplayer.R.layout.dialog_edit_http_headers);
      sKeys.put("layout/dialog_edittext_0", com.ixtevo.fireplayer.R.layout.dialog_edittext);
      sKeys.put("layout/dialog_open_streaming_0", com.ixtevo.fireplayer.R.layout.dialog_open_streaming);
      sKeys.put("layout/edit_header_dialog_0", com.ixtevo.fireplayer.R.layout.edit_header_dialog);
      // Two tags point to the same resource id. This is where getLayoutId folds the television and
      // default variants into one layout, while getDataBinder still tells them apart by tag.
      sKeys.put("layout-television/favorite_adapter_0", com.ixtevo.fireplayer.R.layout.favorite_adapter);
      sKeys.put("layout/favorite_adapter_0", com.ixtevo.fireplayer.R.layout.favorite_adapter);
      sKeys.put("layout/favorites_fragment_0", com.ixtevo.fireplayer.R.layout.favorites_fragment);
      sKeys.put("layout-television/favorites_fragment_0", com.ixtevo.fireplayer.R.layout.favorites_fragment);
      sKeys.put("layout-television/fragment_open_options_0", com.ixtevo.fireplayer.R.layout.fragment_open_options);
      sKeys.put("layout/fragment_open_options_0", com.ixtevo.fireplayer.R.layout.fragment_open_options);
      sKeys.put("layout/fragment_settings_0", com.ixtevo.fireplayer.R.layout.fragment_settings);
      sKeys.put("layout-television/fragment_settings_0", com.ixtevo.fireplayer.R.layout.fragment_settings);
      sKeys.put("layout/global_header_adapter_0", com.ixtevo.fireplayer.R.layout.global_header_adapter);
      sKeys.put("layout/global_headers_fragment_0", com.ixtevo.fireplayer.R.layout.global_headers_fragment);
      sKeys.put("layout-television/global_headers_fragment_0", com.ixtevo.fireplayer.R.layout.global_headers_fragment);
      // Three tags share history_entry_adapter's id, one for each variant that getDataBinder
      // checks.
      sKeys.put("layout/history_entry_adapter_0", com.ixtevo.fireplayer.R.layout.history_entry_adapter);
      sKeys.put("layout-television/history_entry_adapter_0", com.ixtevo.fireplayer.R.layout.history_entry_adapter);
      sKeys.put("layout-sw600dp/history_entry_adapter_0", com.ixtevo.fireplayer.R.layout.history_entry_adapter);
      // The history_fragment variants are listed in the same order as the checks in its
      // getDataBinder case. Order does not matter in a HashMap, since each tag is a distinct key.
      sKeys.put("layout-television/history_fragment_0", com.ixtevo.fireplayer.R.layout.history_fragment);
      sKeys.put("layout-sw600dp/history_fragment_0", com.ixtevo.fireplayer.R.layout.history_fragment);
      sKeys.put("layout/history_fragment_0", com.ixtevo.fireplayer.R.layout.history_fragment);
      sKeys.put("layout/home_fragment_0", com.ixtevo.fireplayer.R.layout.home_fragment);
      sKeys.put("layout-television/home_fragment_0", com.ixtevo.fireplayer.R.layout.home_fragment);
      sKeys.put("layout/http_header_item_dialog_0", com.ixtevo.fireplayer.R.layout.http_header_item_dialog);
      sKeys.put("layout/media_format_dialog_0", com.ixtevo.fireplayer.R.layout.media_format_dialog);
      sKeys.put("layout/new_header_dialog_0", com.ixtevo.fireplayer.R.layout.new_header_dialog);
      sKeys.put("layout-television/open_option_adapter_0", com.ixtevo.fireplayer.R.layout.open_option_adapter);
      sKeys.put("layout/open_option_adapter_0", com.ixtevo.fireplayer.R.layout.open_option_adapter);
      sKeys.put("layout/playlist_fragment_0", com.ixtevo.fireplayer.R.layout.playlist_fragment);
      sKeys.put("layout-television/playlist_fragment_0", com.ixtevo.fireplayer.R.layout.playlist_fragment);
      sKeys.put("layout/playlist_item_detail_0", com.ixtevo.fireplayer.R.layout.playlist_item_detail);
      sKeys.put("layout/playlist_item_grid_adapter_0", com.ixtevo.fireplayer.R.layout.playlist_item_grid_adapter);
      sKeys.put("layout/playlist_item_linear_adapter_0", com.ixtevo.fireplayer.R.layout.playlist_item_linear_adapter);
      sKeys.put("layout/popupwindow_video_preview_0", com.ixtevo.fireplayer.R.layout.popupwindow_video_preview);
      sKeys.put("layout/settings_group_title_0", com.ixtevo.fireplayer.R.layout.settings_group_title);
      // The last of the 38 entries. Every tag tested in getDataBinder has exactly one key here.
      sKeys.put("layout/settings_setting_0", com.ixtevo.fireplayer.R.layout.settings_setting);
    }
  }
}
