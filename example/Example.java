/*
 * Renders a few shapes and a text label into a 400×400 image through KRichGraphics, writes it as a
 * PNG to the path given as the first argument, then saves a one-entry ObjectFolder tree to a
 * temporary XML file and loads it back with a fresh ObjectFolderDao. The graphics object gets its
 * GC, size, viewport and view before any drawing, and every drawing coordinate below stays inside
 * the 0 to 100 view range. The tree is saved and loaded with the same encoding.
 */
import com.kt.dao.ObjectFolderDao;
import com.kt.geom.K2DPathFigureArc;
import com.kt.geom.K2DPathFigureLine;
import com.kt.util.ObjectFolderUtil;
import com.kt.util.RefList;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import jp.cynevex.kwt.IRichGraphics;
import jp.cynevex.kwt.KRichGraphics;
import jp.cynevex.kwt.KViewPort;

/**
 * 使い方の例: 図形をPNGに描き、ObjectFolderを保存して読み戻す。
 * 引数: 出力するPNGのパス
 */
public class Example {
    public static void main(String[] args) throws Exception {
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        KRichGraphics g = new KRichGraphics();
        g.setGC(image.createGraphics());
        g.setSize(400, 400);
        g.setViewPort(new KViewPort());
        g.setView(0, 0, 100, 100);
        g.setColor(Color.white);
        g.drawFillRect(0, 0, 100, 100, null);

        g.setColor(Color.blue);
        g.drawLine(5, 5, 95, 5, IRichGraphics.LINE_3);
        g.setColor(Color.red);
        g.drawFillCircle(80, 80, 10, 0, 0, null);

        // 線分と円弧の輪郭(右端が半円の長方形)を塗る
        RefList<K2DPathFigureLine> outline = new RefList<K2DPathFigureLine>();
        outline.addElement(new K2DPathFigureLine(10, 20, 50, 20));
        // The radius is hypot(50-50, 20-35) = 15. The arc starts where the first line ends and
        // ends where the next line begins, so the four pieces form one closed loop.
        // K2DPathFigureArc extends K2DPathFigureLine, so it can sit in the same list.
        outline.addElement(new K2DPathFigureArc(50, 20, 50, 50, 50, 35, false));
        outline.addElement(new K2DPathFigureLine(50, 50, 10, 50));
        outline.addElement(new K2DPathFigureLine(10, 50, 10, 20));
        g.setColor(Color.green.darker());
        // The path is built and filled in the order pathInit, pathAdd, pathClose, fillPath.
        g.pathInit(IRichGraphics.WIND_NON_ZERO);
        g.pathAdd(outline, null);
        g.pathClose();
        g.fillPath(null);

        g.setColor(Color.black);
        g.drawText("KRichGraphics", 10, 70, "Dialog", Font.PLAIN, 8, 0);
        // args[0] must be given; without it this line throws before the tree is saved.
        ImageIO.write(image, "png", new File(args[0]));
        System.out.println("wrote " + args[0]);

        // ObjectFolderを保存して読み戻す
        ObjectFolder root = new ObjectFolder("settings");
        ObjectFolder.addNodeString(root.addFolderFromPath("user"), "name", "山田太郎");
        File file = File.createTempFile("example", ".xml");
        ObjectFolderDao dao = new ObjectFolderDao();
        dao.setOutput(file);
        dao.save(root, "UTF-8");
        dao = new ObjectFolderDao();
        dao.setInput(file);
        ObjectFolder loaded = dao.load("UTF-8");
        System.out.println("name = " + ObjectNode.getNodeString(ObjectFolderUtil.findChildNode(loaded, "user/@name")));
        file.delete();
    }
}
