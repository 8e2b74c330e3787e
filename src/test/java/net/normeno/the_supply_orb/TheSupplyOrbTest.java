/*
 * Exercises the supply orb mod end to end through a ModLoader built over a fresh temporary game
 * folder for each test. Commands go through the loader's dispatcher with a chosen permission
 * level. Results are checked in two places: the saved supplies-server.json, whose "values" array
 * holds the loadouts, and the player's chat, inventory, hand, sounds and open screen. Helpers set
 * the held stack, use the orb to open OrbScreen and click a confirm cell by slot. A test therefore
 * usually adds loadouts by command, then opens the screen, then clicks.
 */
package net.normeno.the_supply_orb;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.normeno.the_supply_orb.items.ModItems;
import net.normeno.the_supply_orb.items.item.OrbItem;
import net.normeno.the_supply_orb.screen.OrbScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TheSupplyOrbTest {
    /**
     * JUnit gives each test a new empty folder, so no config or loadout is left over from an
     * earlier test.
     */
    @TempDir
    Path gameDir;
    ModLoader game;

    @BeforeEach
    void load() throws Exception {
        // Built before every test against the temp folder; all helpers below read its dispatcher,
        // player, client and tabs.
        game = new ModLoader(gameDir, TheSupplyOrb.class);
    }

    private Path config() {
        return gameDir.resolve("config/the_supply_orb/supplies-server.json");
    }

    private JsonElement loadouts() throws IOException {
        // Parses the whole file and returns only the loadout array; a config file that was never
        // written surfaces as an IOException.
        return JsonParser.parseString(Files.readString(config())).getAsJsonObject().get("values");
    }

    // Runs each /the_supply_orb … as an operator; returns the last reply
    private Component run(String... commands) throws CommandSyntaxException {
        for (String command : commands)
            game.dispatcher.execute("the_supply_orb " + command, new CommandSourceStack(game.player, 4));
        // Needs at least one chat line, so every command run through here must reply.
        return game.player.chat.get(game.player.chat.size() - 1);
    }

    private void hold(String id, int count, String nbt) throws CommandSyntaxException {
        game.player.mainHand = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
        // With nbt null the stack keeps no tag; malformed SNBT throws CommandSyntaxException
        // before the test acts.
        if (nbt != null) game.player.mainHand.m_41751_(TagParser.m_129359_(nbt));
    }

    private void useOrb() throws CommandSyntaxException {
        hold("the_supply_orb:orb", 1, null);
        // Puts one orb in the main hand first, then invokes its use on the player's level, which
        // is what opens the screen.
        game.player.m_21205_().m_41720_().m_7203_(game.player.m_9236_(), game.player, InteractionHand.MAIN_HAND);
    }

    private void clickConfirm(int slot) {
        // Cells sit 70 pixels apart on one row: slot 0 clicks at 130,132 and slot 1 at 200,132,
        // with button 0.
        game.client.screen.m_6375_(130 + slot * 70, 132, 0);
    }

    @Test
    void loadingWritesDefaultConfigRegistersOrbAndFillsToolsTab() throws IOException {
        assertEquals(JsonParser.parseString("[]"), loadouts());
        assertInstanceOf(OrbItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("the_supply_orb:orb")));
        assertEquals(List.of(ModItems.ORB.get()), game.tabs.get(CreativeModeTabs.f_256869_));
        assertEquals(List.of(), game.tabs.get(ModLoader.OTHER_TAB));
    }

    @Test
    void addLoadoutSavesItWithNoItems() throws Exception {
        assertEquals("Added loadout 0: Starter", run("add loadout Starter").getString());
        assertEquals(JsonParser.parseString("[{name:'Starter',items:[]}]"), loadouts());
    }

    @Test
    void addItemSavesHeldStackBySlotNameOrAll() throws Exception {
        hold("minecraft:diamond", 3, "{Damage:1}");
        run("add loadout A", "add loadout B", "add item A false");
        hold("minecraft:iron_sword", 1, "{Damage:5}");
        assertEquals("Added the held item to loadout 1", run("add item 1 true").getString());
        hold("minecraft:bread", 2, null);
        run("add item all true");
        // Saved entries omit count when it is 1 (the sword) and keep nbt only when the command
        // said true, so the diamond loses its Damage tag.
        assertEquals(JsonParser.parseString("[{name:'A',items:[{item:'minecraft:diamond',count:3},{item:'minecraft:bread',count:2}]},"
                + "{name:'B',items:[{item:'minecraft:iron_sword',nbt:'{\"Damage\":5}'},{item:'minecraft:bread',count:2}]}]"), loadouts());
    }

    @Test
    void clearLoadoutBySlotNameOrAll() throws Exception {
        // Slots shift after a removal: A,B,C,D minus slot 1 leaves A,C,D, then removing C by name
        // leaves A,D.
        run("add loadout A", "add loadout B", "add loadout C", "add loadout D", "clear loadout 1", "clear loadout C");
        assertEquals(JsonParser.parseString("[{name:'A',items:[]},{name:'D',items:[]}]"), loadouts());
        run("clear loadout all");
        assertEquals(JsonParser.parseString("[]"), loadouts());
    }

    @Test
    void clearItemsBySlotNameOrAll() throws Exception {
        hold("minecraft:bread", 1, null);
        run("add loadout A", "add loadout B", "add loadout C", "add item all false", "clear items 0", "clear items B");
        // Bread of count 1 is stored as just its id; clearing items keeps the loadout itself.
        assertEquals(JsonParser.parseString("[{name:'A',items:[]},{name:'B',items:[]},{name:'C',items:[{item:'minecraft:bread'}]}]"), loadouts());
        run("clear items all");
        assertEquals(JsonParser.parseString("[{name:'A',items:[]},{name:'B',items:[]},{name:'C',items:[]}]"), loadouts());
    }

    @Test
    void orbOpensScreenAndConfirmGivesLoadoutForOneOrb() throws Exception {
        hold("minecraft:diamond", 3, null);
        run("add loadout Starter", "add item Starter false");
        hold("minecraft:iron_sword", 1, "{Damage:5}");
        run("add item 0 true");
        useOrb();
        assertEquals(loadouts(), ((OrbScreen) game.client.screen).json.get("values"));
        clickConfirm(0);
        // One orb is spent, so the hand no longer holds an orb after confirming.
        assertFalse(game.player.m_21205_().m_150930_(ModItems.ORB.get()));
        assertEquals("[3 minecraft:diamond, 1 minecraft:iron_sword {\"Damage\":5}]", game.player.inventory.toString());
        // The level-up sound goes to the client's player, and the screen is closed after giving.
        assertEquals(List.of(SoundEvents.f_12275_), game.client.f_91074_.sounds);
        assertNull(game.client.screen);
    }

    @Test
    void onlyOperatorsRunTheCommand() throws IOException {
        // Level 2 fails the requirement, so dispatch throws and nothing is written.
        assertThrows(CommandSyntaxException.class,
                () -> game.dispatcher.execute("the_supply_orb add loadout A", new CommandSourceStack(game.player, 2)));
        assertEquals(JsonParser.parseString("[]"), loadouts());
    }

    @Test
    void nameInUseUnknownNameAndSlotPastLastAreRefused() throws Exception {
        run("add loadout A");
        JsonElement before = loadouts();
        // Only A exists, at slot 0, so slot 1 is past the last; each refusal must reply in red and
        // leave the file as it was.
        for (String refused : new String[] {"add loadout A", "add item Missing true", "clear loadout Missing", "clear items Missing",
                "add item 1 true", "clear loadout 1", "clear items 1"}) {
            assertEquals(ChatFormatting.RED, run(refused).color, refused);
            assertEquals(before, loadouts(), refused);
        }
    }

    @Test
    void screenTooltipListsKnownItemsAndBadCountOrNbtFallBack() throws Exception {
        // Lenient JSON written straight to the config: the unknown id is dropped, the non-number
        // count falls back to 1 and the bad nbt is ignored.
        Files.writeString(config(), "{values:[{name:'Kit',items:[{item:'nosuch:thing',count:2},{item:'minecraft:bread',count:'many',nbt:'not nbt'}]}]}");
        GuiGraphics graphics = new GuiGraphics();
        useOrb();
        // The mouse at 95,122 hovers the first cell, which draws the loadout name and its one
        // readable entry as a tooltip.
        game.client.screen.m_88315_(graphics, 95, 122, 0);
        assertTrue(graphics.lines.contains("tooltip Kit | x1 item.minecraft.bread"));
        clickConfirm(0);
        assertEquals("[1 minecraft:bread]", game.player.inventory.toString());
    }

    @Test
    void emptyCellOrNoOrbInHandGivesAndSpendsNothing() throws Exception {
        hold("minecraft:bread", 1, null);
        run("add loadout A", "add item A false");
        useOrb();
        // Only one loadout exists, so cell 1 is empty and the orb count must stay 1.
        clickConfirm(1);
        assertEquals(1, game.player.m_21205_().m_41613_());
        useOrb();
        // The screen is still open but the hand now holds a diamond, so confirming must give
        // nothing and spend nothing.
        hold("minecraft:diamond", 1, null);
        clickConfirm(0);
        assertEquals(1, game.player.m_21205_().m_41613_());
        assertEquals(List.of(), game.player.inventory);
        assertEquals(List.of(), game.client.f_91074_.sounds);
    }
}
