package com.minotec.testing;

import java.lang.reflect.Method;

import net.fabricmc.loader.impl.Knot;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * Runs each test method on a fresh instance of its class loaded by the stand-in loader, so the
 * mod is initialized and its mixins applied. Each test class runs in its own JVM.
 */
public abstract class InLoader implements InvocationInterceptor {
    private final boolean client;

    InLoader(boolean client) {
        this.client = client;
    }

    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context,
            ExtensionContext extension) throws Throwable {
        invocation.skip();
        Knot.boot(client).invoke(context.getTargetClass().getName(), context.getExecutable().getName(), new String[0]);
    }

    public static final class Server extends InLoader {
        public Server() {
            super(false);
        }
    }

    public static final class Client extends InLoader {
        public Client() {
            super(true);
        }
    }
}
