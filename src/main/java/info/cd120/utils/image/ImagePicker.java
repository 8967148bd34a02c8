/*
 * Entry point for taking a photo or picking one from the gallery. of() keeps one ImagePicker per
 * FragmentManager in a static map and drops it when the activity is destroyed. Each pick call
 * finds or adds a headless PickerFragment under a fixed tag, sets the callbacks on it and asks it
 * to launch; the fragment then requests the permission, starts the camera or gallery activity and
 * reports the resulting path to PickCallback.
 */
package info.cd120.utils.image;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 使用该对象需在调用pick方法之前，先调用{@link ImagePicker#of}方法获取实例
 */
public class ImagePicker {
  /**
   * Keyed by FragmentManager; entries are removed by release, called from the activity's
   * ON_DESTROY observer and from PickerFragment's onDestroy and onDetach.
   */
  private static ArrayMap<FragmentManager, ImagePicker> pickerFragments = new ArrayMap<>();
  private FragmentManager fragmentManager;

  private ImagePicker(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public static ImagePicker of(FragmentActivity context) {
    FragmentManager fragmentManager = context.getSupportFragmentManager();
    ImagePicker picker = pickerFragments.get(fragmentManager);
    if (picker == null) {
      picker = new ImagePicker(fragmentManager);
      pickerFragments.put(fragmentManager, picker);
      // Registered only when a picker is created, so repeated of() calls for the same activity add
      // a single observer.
      context.getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            release(fragmentManager);
          }
        }
      });
    }
    return picker;
  }

  public static void release(FragmentManager fragmentManager) {
    pickerFragments.remove(fragmentManager);
  }

  private PickerFragment getPicker(PickCallback pickCallback) {
    PickerFragment fragment =
        (PickerFragment) fragmentManager.findFragmentByTag("image_pick_tag");
    if (fragment == null) {
      fragment = new PickerFragment();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(fragment, "image_pick_tag");
      // commit() only schedules the add; launchCamera and launchGallery post a Handler message
      // instead of acting at once, and the permission helper that message uses is set in the
      // fragment's onAttach.
      transaction.commit();
    }
    // An existing fragment is reused, so the latest callback replaces any earlier one; this
    // overload leaves the cancel listener as it was.
    fragment.setPickCallback(pickCallback);
    return fragment;
  }

  private PickerFragment getPicker(PickCallback pickCallback, CancelListener cancelListener) {
    PickerFragment fragment =
        (PickerFragment) fragmentManager.findFragmentByTag("image_pick_tag");
    if (fragment == null) {
      fragment = new PickerFragment();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(fragment, "image_pick_tag");
      transaction.commit();
    }
    fragment.setPickCallback(pickCallback);
    fragment.setCancelListener(cancelListener);
    return fragment;
  }

  public void takePhoto(PickCallback pickCallback) {
    // Does nothing when no FragmentManager is held.
    if (fragmentManager == null) {
      return;
    }
    getPicker(pickCallback).launchCamera();
  }

  public void takePhoto(PickCallback pickCallback, CancelListener cancelListener) {
    getPicker(pickCallback, cancelListener).launchCamera();
  }

  public void pickFromGallery(PickCallback pickCallback) {
    if (fragmentManager == null) {
      return;
    }
    getPicker(pickCallback).launchGallery();
  }

  public void pickFromGallery(PickCallback pickCallback, CancelListener cancelListener) {
    getPicker(pickCallback, cancelListener).launchGallery();
  }
}
