package net.melsara.ai.ui.dialog;

public final class ChooseJobViewModel_HiltModules {
  private ChooseJobViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The view model's key: its binary name.
     */
    public static String provide() {
      // The key includes the dialog subpackage and must follow the class if it moves.
      return "net.melsara.ai.ui.dialog.ChooseJobViewModel";
    }
  }
}
