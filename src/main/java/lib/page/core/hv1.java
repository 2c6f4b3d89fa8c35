package lib.page.core;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Holder of a Hilt component manager: every Hilt_ class and the Application.
 */
public interface hv1 extends GeneratedComponentManagerHolder {
}
