// Stand-in for Forge 52: no registry here serves it.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Finds the mods as Forge does: each META-INF/mods.toml on the classpath names mod ids; in the
 * classpath folder that holds it, the class annotated @Mod with such an id is constructed, and the
 * classes annotated @Mod.EventBusSubscriber with it are registered on the bus that they name. The
 * stand-in game is the client with its own server, so subscribers of either Dist are registered.
 */
public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    public final EventBus forgeBus = new EventBus();
    public final EventBus modBus = new EventBus();
    public final List<Object> mods = new ArrayList<>();

    public ModLoader() {
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                List<String> ids = new ArrayList<>();
                try (var in = toml.openStream()) {
                    Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
                // Only a folder on the classpath works; a mods.toml inside a jar makes Path.of
                // throw, though Forge loads jars.
                Path root = Path.of(toml.toURI()).getParent().getParent();
                List<Path> classes;
                try (Stream<Path> files = Files.walk(root)) {
                    classes = files.filter(p -> p.toString().endsWith(".class")).toList();
                }
                for (Path file : classes) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    Class<?> c = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && ids.contains(mod.value())) {
                        mods.add(c.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext()));
                    }
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub != null && ids.contains(sub.modid())) {
                        (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
    }
}
