/*
 * Checks the data binding layer under Robolectric. It verifies that layouts inflate to the
 * expected binding classes, that bound fields point at the right view ids, and that clicks reach a
 * ClickHandler. handler appends each clicked view to clicks, so tests compare that list with the
 * views they clicked. After setHandler the main looper is idled, so the pending bindings that
 * attach the listeners run before any click. Two further tests scan every tagged layout source for
 * a binding and probe the mapper's root-tag checks.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obvilor.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.call.ClickHandler;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayerTest {
  private final List<View> clicks = new ArrayList<>();
  /**
   * A ClickHandler written as a method reference: each click appends its view, in order.
   */
  private final ClickHandler handler = clicks::add;

  /**
   * JUnit makes a new test instance per test, so each test gets its own activity and click list.
   */
  private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

  private <T extends androidx.databinding.ViewDataBinding> T inflate(int layout) {
    // A FrameLayout parent supplies layout params, and false keeps the view unattached.
    return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, new FrameLayout(activity), false);
  }

  @Test
  public void taggedViewsAreBoundAndTheirClicksReachTheHandler() {
    // fragment_user_sms inflates to FragmentUserSmsBindingImpl, reached here through the
    // RecyclerBindingBase type.
    RecyclerBindingBase binding = inflate(R.layout.fragment_user_sms);

    assertTrue(binding instanceof FragmentUserSmsBindingImpl);
    assertEquals(R.id.smsRV, binding.recyclerView.getId());
    assertEquals(R.id.messageET, binding.messageInput.getId());
    binding.setHandler(handler);
    shadowOf(Looper.getMainLooper()).idle();

    binding.backButton.performClick();
    binding.clearButton.performClick();
    assertEquals(List.of(binding.backButton, binding.clearButton), clicks);

    OrderSummaryBindingImpl order = inflate(R.layout.fragment_order_detail);
    order.setHandler(handler);
    shadowOf(Looper.getMainLooper()).idle();
    order.payButton.performClick();
    // The pay click is the third one recorded, index 2, after the back and clear clicks.
    assertSame(order.payButton, clicks.get(2));
  }

  @Test
  public void editFieldsAreBoundToTheirOwnInputs() {
    AddAddressBinding binding = inflate(R.layout.fragment_add_address);

    assertEquals(R.id.locationET, binding.locationField.getId());
    assertEquals(R.id.cityET, binding.cityField.getId());
    assertEquals(R.id.landMarkET, binding.landmarkField.getId());
  }

  @Test
  public void clicksBeforeAHandlerIsSetAreDropped() {
    VirtualSmsBinding binding = inflate(R.layout.fragment_message_virtual_sms);
    shadowOf(Looper.getMainLooper()).idle();

    // This click happens before any handler is set, so it is not recorded; only the later
    // voicemail click is.
    binding.smsTab.performClick();
    binding.setHandler(handler);
    binding.voicemailTab.performClick();
    assertEquals(List.of(binding.voicemailTab), clicks);
    assertEquals(R.id.voicemail, binding.voicemailTab.getId());
    assertEquals(R.id.voicemailRV, binding.voicemailRecycler.getId());
  }

  @Test
  public void rootOnlyLayoutBindsItsLookedUpView() {
    DialerBinding3 binding = inflate(R.layout.adapter_dialer);

    assertTrue(binding instanceof SingleImageBinding);
    assertEquals(R.id.oneIV, binding.dialerImageView.getId());
    // Binding the root again returns the same binding object as the first inflation.
    assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
  }

  @Test
  public void setContentViewBindsTheVersionedMainLayout() {
    MainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);

    // sdk 35 picks layout-v23, which the mapper gives its own binding class
    assertTrue(binding instanceof MainBinding2);
    // The drawer layout is the root of this layout.
    assertSame(binding.drawerLayout, binding.getRoot());
    assertEquals(R.id.bottomBNV, binding.bottomNav.getId());
    binding.setHandler(handler);
    shadowOf(Looper.getMainLooper()).idle();
    binding.emptyTV.performClick();
    assertEquals(List.of(binding.emptyTV), clicks);
  }

  @Test
  public void everyTaggedLayoutInflatesToItsBinding() throws Exception {
    List<String> unbound = new ArrayList<>();
    // Reads the layout sources from disk, relative to the module directory, and checks only files
    // that contain a data binding layout tag.
    for (java.io.File file : new java.io.File("src/main/res/layout").listFiles()) {
      if (!new String(java.nio.file.Files.readAllBytes(file.toPath())).contains("android:tag=\"layout/")) {
        continue;
      }
      String name = file.getName().replace(".xml", "");
      // The layout id is found by reflection on R.layout, using the file name without .xml.
      int layout = R.layout.class.getField(name).getInt(null);
      View root = LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
      // Every tagged layout the mapper cannot bind is collected, so a single failure names all of
      // them.
      if (DataBindingUtil.bind(root) == null) {
        unbound.add(name);
      }
    }
    assertEquals(List.of(), unbound);
  }

  @Test
  public void theMapperChecksTheRootTag() {
    com.obvilor.DataBinderMapperImpl mapper = new com.obvilor.DataBinderMapperImpl();
    View root = LayoutInflater.from(activity).inflate(R.layout.adapter_dialer, null);

    // A root tagged for a different layout is rejected with IllegalArgumentException.
    root.setTag("layout/adapter_cart_0");
    assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.adapter_dialer));
    root.setTag(null);
    // A root with no tag fails with a RuntimeException.
    assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.adapter_dialer));
    // For fragment_contact_list the mapper returns null rather than throwing.
    assertNull(mapper.getDataBinder(null, root, R.layout.fragment_contact_list));
  }
}
