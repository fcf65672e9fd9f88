// Stand-in for Forge's mod loader and the game around it: loads @Mod classes as Forge does into one game with a server world, a client world and one player on each side.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

public final class ModLoader {
    /** The game running now. */
    public static ModLoader current;

    public final Side side;
    public final File gameDir;
    public final World world = new World(false);
    public final World clientWorld = new World(true);
    public final EntityPlayerMP player;
    public final EntityPlayer clientPlayer;
    /** The loaded mods' instances by mod id. */
    public final Map<String, Object> mods = new LinkedHashMap<>();
    private final Map<Class<?>, IForgeRegistry<?>> registries = new LinkedHashMap<>();
    private final List<Runnable> afterTick = new ArrayList<>();
    private final Map<java.security.CodeSource, String> modSources = new LinkedHashMap<>();

    /** Loads the mods on a physical client (single player) in a new game folder. */
    public static ModLoader load(Class<?>... modClasses) {
        return load(Side.CLIENT, modClasses);
    }

    /** Loads the mods on the side (a physical client, or a dedicated server) in a new game folder. */
    public static ModLoader load(Side side, Class<?>... modClasses) {
        try {
            return load(side, Files.createTempDirectory("game").toFile(), modClasses);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the mods as Forge does: construction, pre-init, the registry events, init and post-init; then each side's player joins its world. */
    public static ModLoader load(Side side, File gameDir, Class<?>... modClasses) {
        return new ModLoader(side, gameDir, modClasses);
    }

    private ModLoader(Side side, File gameDir, Class<?>... modClasses) {
        this.side = side;
        this.gameDir = gameDir;
        current = this;
        MinecraftForge.EVENT_BUS = new EventBus();
        for (Class<?> type : new Class<?>[] { Item.class, Potion.class, Enchantment.class, IRecipe.class }) registries.put(type, new IForgeRegistry.Simple<>());
        try {
            for (Class<?> c : modClasses) construct(c);
            for (Object mod : mods.values()) lifecycle(mod, new FMLPreInitializationEvent(new File(gameDir, "config"), modId(mod.getClass())));
            registries.forEach(this::fireRegister);
            for (Object mod : mods.values()) lifecycle(mod, new FMLInitializationEvent());
            for (Object mod : mods.values()) lifecycle(mod, new FMLPostInitializationEvent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Loading failed", e);
        }
        player = new EntityPlayerMP(world);
        clientPlayer = new Player(clientWorld);
        world.func_72838_d(player);
        clientWorld.func_72838_d(clientPlayer);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void fireRegister(Class<?> type, IForgeRegistry<?> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register(type, registry));
    }

    private static String modId(Class<?> c) {
        Mod mod = c.getAnnotation(Mod.class);
        return mod.value().isEmpty() ? mod.modid() : mod.value();
    }

    private void construct(Class<?> c) throws ReflectiveOperationException {
        if (!c.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(c + " is not a @Mod class");
        String id = modId(c);
        modSources.put(c.getProtectionDomain().getCodeSource(), id);
        for (Field f : c.getDeclaredFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) setStatic(f, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
        }
        Object instance = c.getDeclaredConstructor().newInstance();
        mods.put(id, instance);
        for (Field f : c.getDeclaredFields()) {
            if (f.isAnnotationPresent(Mod.Instance.class)) setStatic(f, instance);
        }
        for (Class<?> other : classesBeside(c)) {
            Mod.EventBusSubscriber sub = other.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(side)) MinecraftForge.EVENT_BUS.register(other);
            if (other.isAnnotationPresent(Config.class)) ConfigManager.register(other);
        }
        ConfigManager.sync(id, Config.Type.INSTANCE);
    }

    private static void setStatic(Field f, Object value) throws IllegalAccessException {
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void lifecycle(Object mod, Object event) throws ReflectiveOperationException {
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                m.setAccessible(true);
                try {
                    m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    throw e;
                }
            }
        }
    }

    /** The classes that ship beside the mod class (its folder or jar), as Forge's scan finds them. */
    public static List<Class<?>> classesBeside(Class<?> modClass) {
        List<String> names = new ArrayList<>();
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString()));
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();) {
                        String n = en.nextElement().getName();
                        if (n.endsWith(".class")) names.add(n);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            String name = n.substring(0, n.length() - 6).replace('/', '.').replace(File.separatorChar, '.');
            try {
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that can't be loaded here is passed over, as Forge's scan does
            }
        }
        return classes;
    }

    /** The id of the mod whose code is running, as Forge's active mod: the nearest caller that ships in a loaded mod; "minecraft" for none. */
    public String activeModId() {
        return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(f -> modSources.get(f.getDeclaringClass().getProtectionDomain().getCodeSource())).filter(java.util.Objects::nonNull).findFirst().orElse("minecraft"));
    }

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> registry(Class<T> type) {
        return (IForgeRegistry<T>) registries.get(type);
    }

    /** Runs the task once the current tick is over. */
    public void runAfterTick(Runnable task) {
        afterTick.add(task);
    }

    /** One game tick: what was sent since the last tick ended, the server world, the client world, then what waited for the tick's end. */
    public void tick() {
        runWaiting();
        world.tick();
        clientWorld.tick();
        runWaiting();
    }

    private void runWaiting() {
        while (!afterTick.isEmpty()) {
            List<Runnable> tasks = new ArrayList<>(afterTick);
            afterTick.clear();
            tasks.forEach(Runnable::run);
        }
    }

    /** A person's right-click with the item in the hand: on the client's player, then on the server's. */
    public void rightClick(EnumHand hand) {
        rightClick(clientPlayer, hand);
        rightClick(player, hand);
    }

    /** The player right-clicks: nothing while the held item cools down; else PlayerInteractEvent.RightClickItem, and unless it is cancelled, the held item's use. */
    public static void rightClick(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!stack.func_190926_b() && player.func_184811_cZ().func_185141_a(stack.func_77973_b())) return;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return;
        stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return;
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(player.field_70170_p, player, hand);
        player.func_184611_a(hand, result.func_188398_b());
    }
}
