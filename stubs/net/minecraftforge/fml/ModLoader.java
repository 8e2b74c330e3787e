// Stand-in for the host's part in loading a mod (the game with Forge): builds the @Mod class, registers its
// @Mod.EventBusSubscriber classes, loads its lang file, posts the creative tab and command events, and makes
// one server player linked to one client.
package net.minecraftforge.fml;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModLoader {
    public static final ResourceLocation OTHER_TAB = new ResourceLocation("ingredients");

    public final Map<ResourceLocation, List<Item>> tabs = new HashMap<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerPlayer player = new ServerPlayer(new Level(false));
    public final Minecraft client = new Minecraft(new Player(new Level(true)), player);

    public ModLoader(Path gameDir, Class<?> modClass) throws Exception {
        FMLPaths.gameDir = gameDir;
        MinecraftForge.EVENT_BUS = new IEventBus();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().modEventBus = new IEventBus();
        modClass.getConstructor().newInstance();

        // Forge finds the subscribers by scanning the mod's classes
        Path classes = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path modPackage = classes.resolve(modClass.getPackageName().replace('.', '/'));
        try (Stream<Path> files = Files.walk(modPackage)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(file).toString().replace('/', '.').replace(".class", "");
                Class<?> type = Class.forName(name, false, modClass.getClassLoader());
                // Every annotated class goes on the game-wide bus; Forge also reads the
                // annotation's bus and dist values, which can put it on the mod bus or skip it on
                // one side.
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
            }
        }

        String lang = "/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        JsonParser.parseReader(new InputStreamReader(modClass.getResourceAsStream(lang), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                .forEach(entry -> Component.LANG.put(entry.getKey(), entry.getValue().getAsString()));

        // Only two tabs get the event here; Forge posts it for every creative tab.
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256869_, OTHER_TAB)) {
            tabs.put(tab, new ArrayList<>());
            modEventBus.post(new BuildCreativeModeTabContentsEvent(tab, tabs.get(tab)));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }
}
