/*
 * Builds the the_supply_orb command tree on the dispatcher when Forge fires RegisterCommandsEvent,
 * and the class is found through @Mod.EventBusSubscriber. The tree splits into add, which covers a
 * loadout by name and an item to all loadouts, by slot or by name, and clear, which covers
 * loadouts or their items, each for all, by slot or by name. Each executable node reads the
 * source's m_230896_() player and its parsed arguments and hands them to the matching
 * ModCommandHelper method. That method does all checks beyond argument parsing, plus loading and
 * saving. Each handler returns 0 whatever the outcome, and only sources passing m_6761_(4) reach
 * any of it.
 */
package net.normeno.the_supply_orb.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModCommands {

    /**
     * The whole tree is built in one register call on the root literal each time this event fires.
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("the_supply_orb")
                        .requires(source -> source.m_6761_(4))
                        .then(Commands.m_82127_("add")
                                .then(Commands.m_82127_("loadout")
                                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                                .executes(arguments -> {
                                                    // May be null; the helper then returns without any
                                                    // effect or message.
                                                    Player player = arguments.getSource().m_230896_();
                                                    String name = arguments.getArgument("name", String.class);

                                                    ModCommandHelper.addLoadout(player, name);

                                                    // 0 is returned whether or not the helper succeeded,
                                                    // and outcomes reach the player only through the
                                                    // helper's messages.
                                                    return 0;
                                                })
                                        )
                                )
                                .then(Commands.m_82127_("item")
                                        .then(Commands.m_82127_("all")
                                                .then(Commands.m_82129_("copy_nbt", BoolArgumentType.bool())
                                                        .executes(arguments -> {
                                                            Player player = arguments.getSource().m_230896_();
                                                            boolean copyNBT = arguments.getArgument("copy_nbt", Boolean.class);

                                                            ModCommandHelper.addItem(player, -1, copyNBT);

                                                            return 0;
                                                        })
                                                )
                                        )
                                        .then(Commands.m_82129_("slot", IntegerArgumentType.integer(0, 34))
                                                .then(Commands.m_82129_("copy_nbt", BoolArgumentType.bool())
                                                        .executes(arguments -> {
                                                            Player player = arguments.getSource().m_230896_();
                                                            int slot = arguments.getArgument("slot", Integer.class);
                                                            // BoolArgumentType accepts only true or false; true
                                                            // adds the held stack's m_41783_() text as "nbt"
                                                            // when it is non-null.
                                                            boolean copyNBT = arguments.getArgument("copy_nbt", Boolean.class);

                                                            ModCommandHelper.addItem(player, slot, copyNBT);

                                                            return 0;
                                                        })
                                                )
                                        )
                                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                                .then(Commands.m_82129_("copy_nbt", BoolArgumentType.bool())
                                                        .executes(arguments -> {
                                                            Player player = arguments.getSource().m_230896_();
                                                            String name = arguments.getArgument("name", String.class);
                                                            boolean copyNBT = arguments.getArgument("copy_nbt", Boolean.class);

                                                            ModCommandHelper.addItem(player, name, copyNBT);

                                                            return 0;
                                                        })
                                                )
                                        )
                                )
                        )
                        .then(Commands.m_82127_("clear")
                                .then(Commands.m_82127_("loadout")
                                        .then(Commands.m_82127_("all")
                                                .executes(arguments -> {
                                                    Player player = arguments.getSource().m_230896_();

                                                    ModCommandHelper.clearLoadout(player, -1);

                                                    return 0;
                                                })
                                        )
                                        .then(Commands.m_82129_("slot", IntegerArgumentType.integer(0, 34))
                                                .executes(arguments -> {
                                                    Player player = arguments.getSource().m_230896_();
                                                    int slot = arguments.getArgument("slot", Integer.class);

                                                    ModCommandHelper.clearLoadout(player, slot);

                                                    return 0;
                                                })
                                        )
                                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                                .executes(arguments -> {
                                                    Player player = arguments.getSource().m_230896_();
                                                    String name = arguments.getArgument("name", String.class);

                                                    ModCommandHelper.clearLoadout(player, name);

                                                    return 0;
                                                })
                                        )
                                )
                                .then(Commands.m_82127_("items")
                                        .then(Commands.m_82127_("all")
                                                .executes(arguments -> {
                                                    Player player = arguments.getSource().m_230896_();

                                                    ModCommandHelper.clearItems(player, -1);

                                                    return 0;
                                                })
                                        )
                                        .then(Commands.m_82129_("slot", IntegerArgumentType.integer(0, 34))
                                                .executes(arguments -> {
                                                    Player player = arguments.getSource().m_230896_();
                                                    int slot = arguments.getArgument("slot", Integer.class);

                                                    ModCommandHelper.clearItems(player, slot);

                                                    return 0;
                                                })
                                        )
                                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                                .executes(arguments -> {
                                                    Player player = arguments.getSource().m_230896_();
                                                    String name = arguments.getArgument("name", String.class);

                                                    ModCommandHelper.clearItems(player, name);

                                                    return 0;
                                                })
                                        )
                                )
                        )
        );
    }

}
