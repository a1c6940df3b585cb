/*
 * A java.security.Permission whose action set holds only its own name. Equality, hashing and
 * implication against another instance of the same class therefore all come down to comparing the
 * two names.
 */
package org.bouncycastle.crypto;

import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

/**
 * Permission that matches another one by name or by its set of action names.
 */
public class g
        extends Permission {
    /**
     * The constructor fills this with the name and nothing else changes it, so it always has
     * exactly one element.
     */
    private final Set<String> a = new HashSet<>();

    public g(String name) {
        super(name);
        a.add(name);
    }

    @Override
    public boolean equals(Object obj) {
        // Any other Permission type, or null, never matches.
        if (obj instanceof g) {
            g oPerm = (g) obj;
            return a.equals(oPerm.a);
        }
        return false;
    }

    @Override
    public String getActions() {
        return a.toString();
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public boolean implies(Permission permission) {
        if (permission instanceof g) {
            g oPerm = (g) permission;
            // The two tests agree because each set holds only its owner's name: g("a") implies
            // g("a") but not g("b").
            return this.getName().equals(oPerm.getName()) || a.containsAll(oPerm.a);
        }
        return false;
    }
}
