/*
 * Connects a DebugFragment to its inflated layout using ButterKnife. The constructor first lets
 * BaseFragment_ViewBinding do its part. It then looks up ids in the source view, stores five views
 * into the fragment's fields and attaches a debouncing click listener to eighteen views, each
 * forwarding its click to one fragment method. Every clicked view is also kept in a field here so
 * that unbind can detach its listener. Unbind clears the fragment fields, the listeners and the
 * kept views, then hands over to the base binding.
 */
package pl.fenvitix.safemob.fragments.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment_ViewBinding;

public class DebugFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between the constructor and unbind; unbind sets it to null and relies on that to
   * refuse a second call.
   */
  private DebugFragment target;

  /**
   * Kept only so unbind can remove the click listener; the listener captures target, so leaving it
   * on the view would keep the fragment reachable from the view.
   */
  private View debugTurnXXXButtonView;

  private View testGeofenceView;

  private View sendTestDataView;

  private View testMonitorView;

  private View buttonCheckLocationView;

  private View addStatsView;

  private View clearTempTimeView;

  private View clearAppDataView;

  private View bedtmeView;

  private View getPinHashView;

  private View getConfigView;

  private View testMessgView;

  private View dailyLimitView;

  private View killView;

  private View nonfatalView;

  private View oppoAutostartView;

  private View oppoFloatWinView;

  private View ustawieniaView;

  public DebugFragment_ViewBinding(final DebugFragment target, View source) {
    // Called first so the base binding is in place before this class touches the fragment; unbind
    // reverses the order and calls super last.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not an
    // EditText; the quoted text names the field in that error.
    target.editTextDebug = Utils.findRequiredViewAsType(source, R.id.editTextDebug, "field 'editTextDebug'", EditText.class);
    View view;
    // This view is both a field and a click target, so it is looked up once with a combined
    // description. It is then cast to Button for the field, while the uncast reference carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.debugTurnXXXButton, "field 'xxxButton' and method 'turnOnAndOffXXX'");
    target.xxxButton = Utils.castView(view, R.id.debugTurnXXXButton, "field 'xxxButton'", Button.class);
    debugTurnXXXButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap runs turnOnAndOffXXX once; every
    // handler below behaves the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnOnAndOffXXX();
      }
    });
    // Field and id names differ here: weekday is bound to weekdayB, secondsFrom to secfromB and
    // secondsTo to sectoB.
    target.weekday = Utils.findRequiredViewAsType(source, R.id.weekdayB, "field 'weekday'", EditText.class);
    target.secondsFrom = Utils.findRequiredViewAsType(source, R.id.secfromB, "field 'secondsFrom'", EditText.class);
    target.secondsTo = Utils.findRequiredViewAsType(source, R.id.sectoB, "field 'secondsTo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.testGeofence, "method 'testGeofenceSending'");
    testGeofenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testGeofenceSending();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTestData, "method 'sendTestData'");
    sendTestDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTestData();
      }
    });
    view = Utils.findRequiredView(source, R.id.testMonitor, "method 'testMonitorService'");
    testMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testMonitorService();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCheckLocation, "method 'buttonCheckLocation'");
    buttonCheckLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonCheckLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.addStats, "method 'addStats'");
    addStatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addStats();
      }
    });
    // The clearTempTime id calls setTempTimeAll, and getPinHash further down calls pinHash, so
    // handler names do not match their ids.
    view = Utils.findRequiredView(source, R.id.clearTempTime, "method 'setTempTimeAll'");
    clearTempTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTempTimeAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearAppData, "method 'clearAppData'");
    clearAppDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAppData();
      }
    });
    // Ids and handler names differ: bedtme calls showBedtimeBlock, kill calls killPid and ustawienia
    // calls openSettings. Renaming either side means changing it here too.
    view = Utils.findRequiredView(source, R.id.bedtme, "method 'showBedtimeBlock'");
    bedtmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBedtimeBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.getPinHash, "method 'pinHash'");
    getPinHashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinHash();
      }
    });
    view = Utils.findRequiredView(source, R.id.getConfig, "method 'getConfig'");
    getConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getConfig();
      }
    });
    // Two more id-to-handler mismatches: test_messg calls showWebBlock, and daily_limit, just
    // below, calls showAppBlock.
    view = Utils.findRequiredView(source, R.id.test_messg, "method 'showWebBlock'");
    testMessgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_limit, "method 'showAppBlock'");
    dailyLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAppBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.kill, "method 'killPid'");
    killView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.killPid();
      }
    });
    view = Utils.findRequiredView(source, R.id.nonfatal, "method 'nonfatal'");
    nonfatalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nonfatal();
      }
    });
    view = Utils.findRequiredView(source, R.id.oppoAutostart, "method 'oppoAutostart'");
    oppoAutostartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oppoAutostart();
      }
    });
    view = Utils.findRequiredView(source, R.id.oppoFloatWin, "method 'oppoFloatWindow'");
    oppoFloatWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oppoFloatWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ustawienia, "method 'openSettings'");
    ustawieniaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
  }

  /**
   * Throws IllegalStateException when called twice, since the first call nulls target. The
   * fragment is read into a local first so its fields can still be cleared after this.target is
   * reset.
   */
  @Override
  public void unbind() {
    DebugFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDebug = null;
    target.xxxButton = null;
    target.weekday = null;
    target.secondsFrom = null;
    target.secondsTo = null;

    // Removing each listener before dropping the view reference breaks the link from the view back
    // to the fragment. This relies on the constructor having set all eighteen views, which it does
    // unless it throws.
    debugTurnXXXButtonView.setOnClickListener(null);
    debugTurnXXXButtonView = null;
    testGeofenceView.setOnClickListener(null);
    testGeofenceView = null;
    sendTestDataView.setOnClickListener(null);
    sendTestDataView = null;
    testMonitorView.setOnClickListener(null);
    testMonitorView = null;
    buttonCheckLocationView.setOnClickListener(null);
    buttonCheckLocationView = null;
    addStatsView.setOnClickListener(null);
    addStatsView = null;
    clearTempTimeView.setOnClickListener(null);
    clearTempTimeView = null;
    clearAppDataView.setOnClickListener(null);
    clearAppDataView = null;
    bedtmeView.setOnClickListener(null);
    bedtmeView = null;
    getPinHashView.setOnClickListener(null);
    getPinHashView = null;
    getConfigView.setOnClickListener(null);
    getConfigView = null;
    testMessgView.setOnClickListener(null);
    testMessgView = null;
    dailyLimitView.setOnClickListener(null);
    dailyLimitView = null;
    killView.setOnClickListener(null);
    killView = null;
    nonfatalView.setOnClickListener(null);
    nonfatalView = null;
    oppoAutostartView.setOnClickListener(null);
    oppoAutostartView = null;
    oppoFloatWinView.setOnClickListener(null);
    oppoFloatWinView = null;
    ustawieniaView.setOnClickListener(null);
    ustawieniaView = null;

    // Called last, after this class's own bindings are gone, mirroring the constructor calling
    // super first.
    super.unbind();
  }
}
