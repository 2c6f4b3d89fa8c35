/*
 * Supplies each Hilt component the app's entry points ask for, as plain classes with no bindings
 * of their own. The application's manager builds SingletonC; its retained builder makes
 * ActivityRetainedC, whose activity builder makes ActivityC, whose fragment builder makes
 * FragmentC. Activities and fragments reach view models through the shared
 * INTERNAL_FACTORY_FACTORY, which pairs the key set from viewModelKeys with ViewModelCBuilder, and
 * each ViewModelC maps keys to view model constructors. Builders drop the activity, fragment,
 * handle and lifecycle they are given, so no component keeps a reference to them.
 */
package net.melsara;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Provider;

import net.melsara.ai.ui.AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.CounselResponseFragment;
import net.melsara.ai.ui.CounselResponseFragment_GeneratedInjector;
import net.melsara.ai.ui.CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.ProfileFragment;
import net.melsara.ai.ui.ProfileFragment_GeneratedInjector;
import net.melsara.ai.ui.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.QuestionHistoryFragment;
import net.melsara.ai.ui.QuestionHistoryFragment_GeneratedInjector;
import net.melsara.ai.ui.QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.RequestCounselFragment;
import net.melsara.ai.ui.RequestCounselFragment_GeneratedInjector;
import net.melsara.ai.ui.RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.RequestFollowUpQuestionViewModel;
import net.melsara.ai.ui.RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.ai.ui.dialog.ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory;
import net.melsara.category.CategoryActivity;
import net.melsara.category.CategoryActivity_GeneratedInjector;
import net.melsara.category.ExplainActivity;
import net.melsara.category.ExplainActivity_GeneratedInjector;
import net.melsara.category.ExplainFragment;
import net.melsara.category.ExplainFragment_GeneratedInjector;
import net.melsara.category.theme.ThemeActivity;
import net.melsara.category.theme.ThemeActivity_GeneratedInjector;

/**
 * The app's Hilt component graph, written by hand: Dagger's compiler isn't run here, since the
 * Hilt_ bases that it would write are given as sources. Singleton, activity-retained, activity,
 * fragment and view-model components, each holding only what hilt-android and the Hilt_ classes
 * ask of it. The injectors have nothing to inject; each counts its runs.
 */
public final class HiltComponents {
  /** The activities' and fragments' view-model factories: the key set and a view-model builder. */
  private static final DefaultViewModelFactories_InternalFactoryFactory_Factory INTERNAL_FACTORY_FACTORY =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.create(
          HiltComponents::viewModelKeys, ViewModelCBuilder::new);

  /**
   * Static members only; the private constructor blocks instances.
   */
  private HiltComponents() {
  }

  /**
   * The keys of the app's view models, from their key modules.
   */
  public static Set<String> viewModelKeys() {
    // A TreeSet keeps the keys sorted and folds duplicates, so two modules returning the same name
    // give one entry.
    Set<String> keys = new TreeSet<>();
    // Each provide returns its view model's fully qualified class name, as
    // AnimatedCommentaryCounselorViewModel's module does.
    keys.add(AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    keys.add(ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    // The unmodifiable view lets callers read but not change the keys; each call builds a fresh
    // set.
    return Collections.unmodifiableSet(keys);
  }

  /**
   * Root component that the application's manager creates; it hands out retained-component
   * builders and the fragment context flag set.
   */
  public static final class SingletonC implements GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // The constructor reference serves as the builder, so every build returns a new
      // ActivityRetainedC with its own lifecycle.
      return ActivityRetainedC::new;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No flag value is bound, so the set is empty.
      return Collections.emptySet();
    }
  }

  public static final class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * One lifecycle per retained component; each getActivityRetainedLifecycle call returns this
     * same object, so callbacks added through it stay together.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity argument is dropped and the builder returns itself for chaining.
      return new ActivityComponentBuilder() {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          return this;
        }

        @Override
        public ActivityComponent build() {
          // A fresh ActivityC per build means each activity component's injection count starts at
          // zero.
          return new ActivityC();
        }
      };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  public static final class ActivityC implements ActivityComponent, GeneratedComponent,
      CategoryActivity_GeneratedInjector, ExplainActivity_GeneratedInjector,
      ThemeActivity_GeneratedInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint {
    /**
     * Counts inject calls on this component, shared by all three activity types.
     */
    int injections;

    @Override
    public void injectCategoryActivity(CategoryActivity activity) {
      injections++;
    }

    @Override
    public void injectExplainActivity(ExplainActivity activity) {
      injections++;
    }

    @Override
    public void injectThemeActivity(ThemeActivity activity) {
      injections++;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Same pattern as the activity builder: the fragment is ignored and each build yields a new
      // FragmentC.
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentC();
        }
      };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Dagger's factory get builds a new InternalFactoryFactory from its two providers, so every
      // call reruns viewModelKeys and makes a fresh ViewModelCBuilder.
      return INTERNAL_FACTORY_FACTORY.get();
    }
  }

  public static final class FragmentC implements FragmentComponent, GeneratedComponent,
      ExplainFragment_GeneratedInjector, CounselResponseFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector, QuestionHistoryFragment_GeneratedInjector,
      RequestCounselFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
    /**
     * Counts inject calls across the five fragment types, apart from any activity component's
     * count.
     */
    int injections;

    @Override
    public void injectExplainFragment(ExplainFragment fragment) {
      injections++;
    }

    @Override
    public void injectCounselResponseFragment(CounselResponseFragment fragment) {
      injections++;
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
      injections++;
    }

    @Override
    public void injectQuestionHistoryFragment(QuestionHistoryFragment fragment) {
      injections++;
    }

    @Override
    public void injectRequestCounselFragment(RequestCounselFragment fragment) {
      injections++;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Activities and fragments share one factory of factories, so both see the same key set and
      // view-model builder.
      return INTERNAL_FACTORY_FACTORY.get();
    }
  }

  /**
   * Meets hilt-android's builder contract while discarding the saved-state handle and lifecycle,
   * so the built component cannot pass either on.
   */
  static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each build yields a new ViewModelC; nothing from the earlier builder calls reaches it.
      return new ViewModelC();
    }
  }

  public static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Only RequestFollowUpQuestionViewModel gets a provider, its no-argument constructor; the
     * other keys from viewModelKeys have no entry here. singletonMap gives an immutable one-entry
     * map, made anew on each call.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.singletonMap(
          RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          RequestFollowUpQuestionViewModel::new);
    }
  }
}
