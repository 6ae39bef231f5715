// Stand-in for the host, Minecraft's client with Fabric Loader: starts the mod as fabric.mod.json says, then plays
// the commands read from standard input against the stand-ins. It can't apply mixins, so it calls what they call.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import lgf.mods.core.client.ContributorCape;
import lgf.mods.core.net.StatePayload;
import lgf.mods.ss1.client.MythicGlint;
import lgf.mods.ss1.net.FamiliarNet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.core.ClientAsset;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.scores.PlayerTeam;

import org.joml.Vector4f;

public final class Host {
    private static final Minecraft CLIENT = Minecraft.getInstance();

    public static void main(String[] args) throws Exception {
        start();
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            System.out.println("> " + line);
            try {
                command(line.trim().split(" ", 3));
            } catch (RuntimeException badArguments) {
                System.out.println("commands: join, bind, tick, state, hud, skin, slime, glint, disconnect");
            }
        }
    }

    public static void start() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        // Entrypoints must be plain class-name strings here, whereas Fabric Loader also accepts
        // objects that name an adapter and a value.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (JsonElement mixin : mixins.getAsJsonArray("client")) {
                String name = mixins.get("package").getAsString() + "." + mixin.getAsString();
                System.out.println("mixin " + Class.forName(name).getName());
            }
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/" + resource),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void command(String[] words) {
        switch (words[0]) {
            case "join" -> join(new ClientPacketListener() {
                // Prints the packet's id and its pairs instead of sending it to a server.
                @Override public void send(Object packet) { System.out.println("sent " + keys(packet)); }
            });
            case "bind" -> KeyMapping.BOUND.put(words[1], words[2]);
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "state" -> receive(new StatePayload(words[1], words.length > 2 ? words[2] : ""));
            case "hud" -> hud().forEach(System.out::println);
            case "skin" -> System.out.println(cape(UUID.fromString(words[1]), words.length > 2 ? words[2] : null));
            case "slime" -> System.out.println(FamiliarNet.isFamiliar(Integer.parseInt(words[1])));
            case "glint" -> System.out.println(new Vector4f(MythicGlint.colorModulator(new RenderType(words[1]),
                    new Vector4f(1))).toString(new DecimalFormat("0.##")));
            case "disconnect" -> disconnect();
            default -> throw new IllegalArgumentException(words[0]);
        }
    }

    /** The cape that the PlayerInfo mixin gives a player's skin, or null. */
    public static String cape(UUID player, String team) {
        PlayerInfo info = new PlayerInfo(new GameProfile(player), team == null ? null : new PlayerTeam(team));
        return ContributorCape.skin(info, info.getSkin()).cape() instanceof ClientAsset.ResourceTexture cape
                ? cape.id().toString() : null;
    }

    public static void join(ClientPacketListener connection) {
        CLIENT.level = new ClientLevel();
        CLIENT.player = new LocalPlayer(connection);
        // Passes null as the packet sender, where Fabric passes a PacketSender.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, null, CLIENT);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
            if (CLIENT.level != null) {
                CLIENT.level.gameTime++;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void receive(CustomPacketPayload payload) {
        var codec = (StreamCodec<ByteBuf, CustomPacketPayload>) PayloadTypeRegistry.CODECS.get(payload.type());
        ByteBuf bytes = Unpooled.buffer();
        // The payload is encoded and decoded in memory with the registered codec, without a
        // connection, so the handler gets a decoded copy.
        codec.encode(bytes, payload);
        ((ClientPlayNetworking.PlayPayloadHandler<CustomPacketPayload>) ClientPlayNetworking.RECEIVERS.get(payload.type()))
                .receive(codec.decode(bytes), null);
    }

    public static List<String> hud() {
        GuiGraphics graphics = new GuiGraphics(CLIENT.getWindow().getGuiScaledWidth(), new ArrayList<>());
        // Each element gets a null delta tracker, where Minecraft passes its DeltaTracker.
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(graphics, null));
        return graphics.drawn();
    }

    public static void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(CLIENT.getConnection(), CLIENT);
        CLIENT.level = null;
        CLIENT.player = null;
    }

    public static String keys(Object packet) {
        ServerboundCustomClickActionPacket report = (ServerboundCustomClickActionPacket) packet;
        byte[] pairs = Base64.getDecoder().decode(report.payload().orElseThrow().value());
        return report.id() + " " + new String(pairs, StandardCharsets.UTF_8).replace('\u001F', ' ');
    }
}
