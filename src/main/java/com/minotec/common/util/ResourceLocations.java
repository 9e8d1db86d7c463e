package com.minotec.common.util;

import net.minecraft.class_2960;

/** Identifier helpers for the heft and minecraft namespaces. */
public final class ResourceLocations {

    private ResourceLocations() {
    }

    public static class_2960 heft(String path) {
        return class_2960.method_60655("heft", path);
    }

    public static class_2960 minecraft(String path) {
        return class_2960.method_60655("minecraft", path);
    }

    /** "ns:path", or a bare path in the minecraft namespace. */
    public static class_2960 parse(String id) {
        return class_2960.method_60654(id);
    }
}
