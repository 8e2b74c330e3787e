/*
 * Prints the registry names in the Tools & Utilities tab, then dispatches each input line: one
 * starting with "/" goes whole to the command dispatcher, otherwise its first word picks hold,
 * use, look, click or inv. Below each line it prints the chat that reached the server player, the
 * sounds that reached the client player and any change of open screen, so each command's effects
 * appear beneath it.
 */
import java.nio.file.Path;
import java.util.Objects;
import java.util.Scanner;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.normeno.the_supply_orb.TheSupplyOrb;

// Does the game's part: loads the mod into the game folder run/, then plays the lines typed on standard input
public class SupplyOrbExample {
    public static void main(String[] args) throws Exception {
        ModLoader game = new ModLoader(Path.of("run"), TheSupplyOrb.class);
        Player player = game.player, clientPlayer = game.client.f_91074_;
        System.out.println("Tools & Utilities tab: " + game.tabs.get(CreativeModeTabs.f_256869_).stream().map(ForgeRegistries.ITEMS::getKey).toList());

        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine().trim();
            // A limit of 4 keeps spaces inside the last word, so "hold minecraft:stone 1 {a: 1}"
            // keeps "{a: 1}" whole as words[3].
            String[] words = line.split("\\s+", 4);
            // Sizes are taken before the command runs, so only the entries it adds are printed
            // below.
            int chatSeen = player.chat.size(), soundsSeen = clientPlayer.sounds.size();
            // This is the screen open before this line; look and click act on it, and the check at
            // the end compares against it.
            Screen screen = game.client.screen;
            try {
                // An empty line leaves words[0] as "", which reaches the default case.
                switch (line.startsWith("/") ? "/" : words[0]) {
                    case "/" -> game.dispatcher.execute(line.substring(1), new CommandSourceStack(game.player, 4));
                    case "hold" -> {
                        player.mainHand = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1])),
                                "Unknown item"), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                        if (words.length > 3) player.mainHand.m_41751_(TagParser.m_129359_(words[3]));
                    }
                    case "use" -> player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
                    case "look" -> {
                        GuiGraphics graphics = new GuiGraphics();
                        Objects.requireNonNull(screen, "No screen is open").m_88315_(graphics, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                        // Texture draws are dropped, leaving the text and tooltip lines.
                        graphics.lines.stream().filter(drawn -> !drawn.startsWith("blit")).forEach(System.out::println);
                    }
                    case "click" -> Objects.requireNonNull(screen, "No screen is open").m_6375_(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                    case "inv" -> System.out.println("Main hand: " + player.mainHand + "\nInventory: " + player.inventory);
                    default -> System.out.println("Not understood");
                }
            } catch (Exception e) {
                // A failure such as a missing word, a number that does not parse or a bad command
                // prints only its message, and the loop goes on.
                System.out.println(e.getMessage());
            }
            for (Component chat : player.chat.subList(chatSeen, player.chat.size()))
                System.out.println("[chat" + (chat.color == null ? "" : " " + chat.color) + "] " + chat.getString());
            clientPlayer.sounds.subList(soundsSeen, clientPlayer.sounds.size()).forEach(sound -> System.out.println("[sound] " + sound.location()));
            // The comparison is by reference, so replacing a screen with another of the same class
            // is reported too.
            if (game.client.screen != screen)
                System.out.println(game.client.screen == null ? "[screen closed]" : "[screen opened: " + game.client.screen.getClass().getSimpleName() + "]");
        }
    }
}
