/*
 * Replacement backend: stands in for the app's own server, which can't be had here.
 * Draws the login captcha: the text the server keeps for the session, as a PNG (Base64) that the
 * app decodes with BitmapFactory.
 */
package stubs.backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

final class CaptchaImage {

    /** No 0/O, 1/I/L: the app compares the typed text exactly. */
    private static final String CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    private CaptchaImage() {
    }

    /** Six characters: the app refuses a typed captcha shorter than that. */
    static String newText(Random random) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++)
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return sb.toString();
    }

    static String pngBase64(String text, Random random) {
        if (System.getProperty("java.awt.headless") == null)
            System.setProperty("java.awt.headless", "true");
        int width = 180, height = 60;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 236, 225));
        g.fillRect(0, 0, width, height);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(90), random.nextInt(90), 60 + random.nextInt(90)));
            double angle = (random.nextInt(41) - 20) * Math.PI / 180;
            int x = 12 + i * 27, y = 42 + random.nextInt(8) - 4;
            g.rotate(angle, x, y);
            g.drawString(String.valueOf(text.charAt(i)), x, y);
            g.rotate(-angle, x, y);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
