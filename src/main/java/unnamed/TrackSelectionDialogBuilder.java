package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class TrackSelectionDialogBuilder {

  /** Callback which is invoked when track selections are changed. */
  public interface OnOverridesChangedListener {

    /**
     * Called when track selection parameters changed.
     *
     * @param disableTracks Whether tracks are disabled.
     * @param listOfOverrides Track selections overrides if explicit selections are applied.
     */
    void onOverridesChanged(
        boolean disableTracks, List<DefaultTrackSelector.SelectionOverride> listOfOverrides);
  }

  private final Context context;
  private final CharSequence title;
  private final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
  private final int rendererIndex;
  private final OnOverridesChangedListener callback;

  private @StyleRes int themeResId;
  
  private List<DefaultTrackSelector.SelectionOverride> overrides;
  private boolean isDisabled;
  private boolean allowMultipleOverrides;
  private boolean allowAdaptiveSelections;
  private boolean showDisableOption;
  @Nullable private FormatLabeler trackNameProvider;
  @Nullable private Comparator<Format> trackFormatComparator;

  /**
   * Creates a builder for a track selection dialog.
   *
   * @param context Context.
   * @param title The dialog title.
   * @param mappedTrackInfo The {@link MappingTrackSelector.MappedTrackInfo} containing the available tracks.
   * @param rendererIndex The renderer index for which to configure track selection options.
   * @param callback The {@link OnOverridesChangedListener} to be invoked with applied track
   *     selections.
   */
  public TrackSelectionDialogBuilder(
      Context context,
      CharSequence title,
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
      int rendererIndex,
      OnOverridesChangedListener callback) {
    this.context = context;
    this.title = title;
    this.mappedTrackInfo = mappedTrackInfo;
    this.rendererIndex = rendererIndex;
    this.callback = callback;

    overrides = Collections.emptyList();
  }

  /**
   * Creates a builder pre-populated with the current selection for the given track selector.
   *
   * @param context Context.
   * @param title The dialog title.
   * @param trackSelector The {@link DefaultTrackSelector} for which to configure track selection.
   * @param rendererIndex The renderer index for which to configure track selection options.
   */
  public TrackSelectionDialogBuilder(
      Context context,
      CharSequence title,
      DefaultTrackSelector trackSelector,
      int rendererIndex) {
    this.context = context;
    this.title = title;
    this.mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
    this.rendererIndex = rendererIndex;

    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
    isDisabled = parameters.getRendererDisabled(rendererIndex);
    DefaultTrackSelector.SelectionOverride override =
        parameters.getSelectionOverride(rendererIndex, trackGroups);
    overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
    callback =
        (isDisabled, overrides) ->
            trackSelector.setParameters(
                TrackSelectionUtil.updateParametersWithOverride(
                    parameters,
                    rendererIndex,
                    trackGroups,
                    isDisabled,
                    overrides.isEmpty() ? null : overrides.get(0)));
  }

  /**
   * Sets the track selection overrides to display for track selection.
   *
   * @param overrides The overrides for track selection.
   */
  public TrackSelectionDialogBuilder setOverrides(
      List<DefaultTrackSelector.SelectionOverride> overrides) {
    this.overrides = overrides;
    return this;
  }

  /**
   * Sets the {@link DefaultTrackSelector.SelectionOverride} to display for the dialog. Overrides
   * any previously set with {@link #setOverrides}.
   *
   * @param override The override for track selection.
   */
  public TrackSelectionDialogBuilder setOverride(
      @Nullable DefaultTrackSelector.SelectionOverride override) {
    return setOverrides(override == null ? Collections.emptyList() : Collections.singletonList(override));
  }

  /**
   * Sets whether multiple tracks can be selected.
   *
   * @param allowMultipleOverrides Whether multiple tracks can be selected.
   */
  public TrackSelectionDialogBuilder setAllowMultipleOverrides(boolean allowMultipleOverrides) {
    this.allowMultipleOverrides = allowMultipleOverrides;
    return this;
  }

  /**
   * Sets whether adaptive selections (consisting of more than one track) can be made using the
   * dialog. The default value is {@code false}.
   *
   * @param allowAdaptiveSelections Whether adaptive selections are allowed.
   */
  public TrackSelectionDialogBuilder setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
    this.allowAdaptiveSelections = allowAdaptiveSelections;
    return this;
  }

  /**
   * Sets whether an option is available for disabling the renderer.
   *
   * @param showDisableOption Whether to show the disable option.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setShowDisableOption(boolean showDisableOption) {
    this.showDisableOption = showDisableOption;
    return this;
  }

  /**
   * Set whether the renderer is disabled.
   *
   * @param isDisabled Whether the renderer is disabled.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setIsDisabled(boolean isDisabled) {
    this.isDisabled = isDisabled;
    return this;
  }

  /**
   * Sets the {@link FormatLabeler} to provide labels for tracks in the selection dialog.
   *
   * @param trackNameProvider The {@link FormatLabeler} to provide track names.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setTrackNameProvider(@Nullable FormatLabeler trackNameProvider) {
    this.trackNameProvider = trackNameProvider;
    return this;
  }

  /**
   * Sets a comparator to sort the tracks for display.
   *
   * @param comparator Comparator to sort the tracks for display.
   */
  public void setTrackFormatComparator(@Nullable Comparator<Format> comparator) {
    this.trackFormatComparator = comparator;
  }

  /** Builds a dialog with the specified content. */
  public Dialog build() {
    Dialog dialog = createAppCompatDialog();
    return dialog == null ? createFrameworkDialog() : dialog;
  }

  public TrackSelectionDialogBuilder setTheme(@StyleRes int themeResId) {
    this.themeResId = themeResId;
    return this;
  }

  @Nullable
  private Dialog createAppCompatDialog() {
    try {
      Class<?> builderClazz = Class.forName("androidx.appcompat.app.AlertDialog$Builder");
      Object builder = builderClazz.getConstructor(Context.class, int.class).newInstance(context, themeResId);

      View dialogView = LayoutInflater.from((Context) builderClazz.getMethod("getContext").invoke(builder))
              .inflate(R.layout.exo_track_selection_dialog, null);
      DialogInterface.OnClickListener onClickListener = createOnClickListener(dialogView);

      builderClazz.getMethod("setTitle", CharSequence.class).invoke(builder, title);
      builderClazz.getMethod("setView", View.class).invoke(builder, dialogView);
      builderClazz.getMethod("setPositiveButton", new Class[]{int.class,
              DialogInterface.OnClickListener.class}).invoke(builder, android.R.string.ok, onClickListener);
      builderClazz.getMethod("setNegativeButton", new Class[]{int.class,
              DialogInterface.OnClickListener.class}).invoke(builder, android.R.string.cancel, null);
      return (Dialog) builderClazz.getMethod("create").invoke(builder);
    } catch (ClassNotFoundException e) {
      return null;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private Dialog createFrameworkDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId);
    View dialogView = LayoutInflater.from(builder.getContext()).inflate(R.layout.exo_track_selection_dialog, null);
    DialogInterface.OnClickListener onClickListener = createOnClickListener(dialogView);
    return builder.setTitle(title).setView(dialogView)
        .setPositiveButton(android.R.string.ok, onClickListener)
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  private DialogInterface.OnClickListener createOnClickListener(View dialogView) {
    TrackSelectionView selectionView = dialogView.findViewById(R.id.exo_track_selection_view);
    selectionView.setAllowMultipleOverrides(allowMultipleOverrides);
    selectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
    selectionView.setShowDisableOption(showDisableOption);
    if (trackNameProvider != null) {
      selectionView.setTrackNameProvider(trackNameProvider::describe);
    }
    // TrackSelectionView takes the renderer's groups as Tracks.Group and the overrides keyed by group
    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
    List<Tracks.Group> groups = new ArrayList<>();
    for (int i = 0; i < trackGroups.length; i++) {
      TrackGroup group = trackGroups.get(i);
      int[] support = new int[group.length];
      for (int j = 0; j < group.length; j++) {
        support[j] = mappedTrackInfo.getTrackSupport(rendererIndex, i, j);
      }
      boolean adaptive = mappedTrackInfo.getAdaptiveSupport(rendererIndex, i, false) != 0;
      groups.add(new Tracks.Group(group, adaptive, support, new boolean[group.length]));
    }
    Map<TrackGroup, TrackSelectionOverride> groupOverrides = new HashMap<>();
    for (DefaultTrackSelector.SelectionOverride override : overrides) {
      TrackGroup group = trackGroups.get(override.groupIndex);
      List<Integer> tracks = new ArrayList<>();
      for (int track : override.tracks) {
        tracks.add(track);
      }
      groupOverrides.put(group, new TrackSelectionOverride(group, tracks));
    }
    selectionView.init(groups, isDisabled, groupOverrides, trackFormatComparator, /* listener= */ null);
    return (dialog, which) -> notifyCallback(selectionView, dialog, which);
  }

  private void notifyCallback(TrackSelectionView selectionView, DialogInterface dialog, int which) {
    List<DefaultTrackSelector.SelectionOverride> selected = new ArrayList<>();
    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
    for (TrackSelectionOverride override : selectionView.getOverrides().values()) {
      int[] tracks = new int[override.trackIndices.size()];
      for (int i = 0; i < tracks.length; i++) {
        tracks[i] = override.trackIndices.get(i);
      }
      selected.add(new DefaultTrackSelector.SelectionOverride(trackGroups.indexOf(override.mediaTrackGroup), tracks));
    }
    callback.onOverridesChanged(selectionView.getIsDisabled(), selected);
  }
}
