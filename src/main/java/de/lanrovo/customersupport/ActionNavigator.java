/*
 * Contract for moving to a CustomerSupportScreen with a string argument.
 */
package de.lanrovo.customersupport;

public interface ActionNavigator {
    void navigate(final CustomerSupportScreen linkedScreen,
                  final String navigatorArgument);
}
