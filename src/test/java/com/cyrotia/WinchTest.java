package com.cyrotia;

import static org.junit.jupiter.api.Assertions.*;

import com.cyrotia.util.WinchHookAccessor;
import com.yori3o.yo_hooks.common.entity.HookEntity;
import java.io.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WinchTest {
    class_3218 world = new class_3218();

    @Test
    void startRunsTheEntrypointWithMixins() throws Exception {
        var out = new ByteArrayOutputStream();
        var err = System.err;
        System.setErr(new PrintStream(out));
        net.fabricmc.loader.Knot.main(null);
        System.setErr(err);
        assertTrue(out.toString().contains("Winch enchantment addon initialized."));
        assertTrue(new HookEntity(world, null) instanceof WinchHookAccessor);
    }
}
