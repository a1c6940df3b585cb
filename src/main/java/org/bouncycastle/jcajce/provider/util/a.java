/*
 * Abstract class whose single abstract method receives a config parameters object.
 */
package org.bouncycastle.jcajce.provider.util;

public abstract class a {
    public abstract void a(org.bouncycastle.jcajce.provider.config.a parameters);
}
