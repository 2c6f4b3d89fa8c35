package net.melsara.ai.ui;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The view model's key: its binary name.
     */
    public static String provide() {
      // Must track the class's binary name through any rename or move.
      return "net.melsara.ai.ui.ProfileViewModel";
    }
  }
}
