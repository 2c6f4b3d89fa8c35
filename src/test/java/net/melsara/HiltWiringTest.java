/*
 * Checks under Robolectric that the Hilt-generated wiring works for the app's activities,
 * fragments and view model keys. Activities are started with the full setup lifecycle and
 * inspected through their generated components, whose injections counter must read 1. Fragments
 * are attached to one activity, removed, then offered to a second activity. The key test compares
 * each key factory's output with its class name and with the graph's key set.
 */
package net.melsara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Factory;

import java.util.Arrays;
import java.util.List;

import net.melsara.ai.ui.*;
import net.melsara.ai.ui.dialog.ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.category.CategoryActivity;
import net.melsara.category.ExplainActivity;
import net.melsara.category.ExplainFragment;
import net.melsara.category.theme.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiltWiringTest {
  /** A view model with no Hilt key: the default factory makes it. */
  public static class PlainViewModel extends ViewModel {
  }

  /**
   * setup runs create, start, post-create, resume and visible, so injection has already happened
   * when the activity is returned.
   */
  private static <T extends FragmentActivity> T start(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  @Test
  public void activitiesInjectOnceAndMakeViewModels() {
    for (Class<? extends FragmentActivity> type :
        Arrays.asList(CategoryActivity.class, ExplainActivity.class, ThemeActivity.class)) {
      FragmentActivity activity = start(type);
      assertTrue(activity.getApplication() instanceof MelsaraApplication);
      HiltComponents.ActivityC component =
          (HiltComponents.ActivityC) ((GeneratedComponentManagerHolder) activity)
              .generatedComponent();
      // Exactly one injection per activity; a count of 2 would mean injection ran twice during
      // setup.
      assertEquals(type.getName(), 1, component.injections);
      // Hilt's factory replaces the default, yet both a keyed view model and PlainViewModel, which
      // has no key, must still be made.
      assertTrue(activity.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
      ViewModelProvider provider = new ViewModelProvider(activity);
      assertNotNull(provider.get(RequestFollowUpQuestionViewModel.class));
      assertNotNull(provider.get(PlainViewModel.class));
    }
  }

  @Test
  public void fragmentsInjectOnceWrapTheirContextAndRefuseAnotherActivity() {
    List<Fragment> fragments = Arrays.asList(new ExplainFragment(), new CounselResponseFragment(),
        new ProfileFragment(), new QuestionHistoryFragment(), new RequestCounselFragment());
    for (Fragment fragment : fragments) {
      // A fresh activity for each fragment keeps every fragment's first attach separate from the
      // others.
      FragmentActivity first = start(ExplainActivity.class);
      first.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
      HiltComponents.FragmentC component =
          (HiltComponents.FragmentC) ((GeneratedComponentManagerHolder) fragment)
              .generatedComponent();
      assertEquals(fragment.getClass().getName(), 1, component.injections);
      // Both the fragment's context and the context of the inflater it hands out must be the Hilt
      // wrapper, not the bare activity.
      assertTrue(fragment.getContext() instanceof FragmentContextWrapper);
      assertTrue(fragment.getLayoutInflater().getContext() instanceof FragmentContextWrapper);
      assertSame(first, fragment.requireActivity());

      // After removal, the same fragment instance is added to a different activity; Hilt must
      // refuse with this exact message, because the fragment was first attached with another
      // context.
      first.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
      FragmentActivity second = start(CategoryActivity.class);
      IllegalStateException e = assertThrows(IllegalStateException.class,
          () -> second.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow());
      assertEquals("onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.", e.getMessage());
    }
  }

  @Test
  public void keyProvidersGiveTheViewModelNamesOfTheGraphsKeySet() {
    List<Factory<String>> providers = Arrays.asList(
        AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        ProfileViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory.create(),
        ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory.create());
    for (Factory<String> provider : providers) {
      // Each key must be the view model's fully qualified name, which is the factory's class name
      // without the generated suffix, e.g. net.melsara.ai.ui.ProfileViewModel.
      String key = provider.get();
      String name = provider.getClass().getName()
          .replace("_HiltModules_KeyModule_ProvideFactory", "");
      assertEquals(name, key);
      assertTrue(key, HiltComponents.viewModelKeys().contains(key));
    }
    // Twelve distinct keys are all in the set and the set holds twelve, so every key in it comes
    // from one of the listed view models.
    assertEquals(12, HiltComponents.viewModelKeys().size());
  }
}
