/*
 * Declares no fields or methods, so it carries no state.
 */
package lib.page.core;

public final class PrayDeliverySetting {
}
