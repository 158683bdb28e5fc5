/*
 * Builds and runs the pause and end-of-game menu: a background, a menu panel, a logo animation
 * tinted by the high score, and tappable items whose actions resume, restart, quit, rate the app
 * or open a settings page. The caller hands in touch events through touch and drives everything
 * with nextStep, which first builds a requested settings page and then passes the stored event to
 * each item as a press or a release. The settings page replaces every item except the rating star,
 * backFromSettings rebuilds the normal items, and cancel removes all elements when the menu
 * closes.
 */
package ttj.taptojump;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.view.MotionEvent;

import e.doengine.Elements.AnimatedElement;
import e.doengine.Elements.Element;
import e.doengine.Engine;

import java.util.ArrayList;
import java.util.List;

public class Menu {
	
	/**
	 * Latest touch event, saved by touch and cleared by nextStep, so only the last event between
	 * two steps is handled, and at most once.
	 */
	private MotionEvent me;
	public void touch(MotionEvent me) {
		this.me = me;
	}
	
	// constants
	private final PointF sizeOfText = new PointF(0.6f, 0.12f);
	private final float offsetOfText = 0.03f;
	/**
	 * Settings labels are 60% of the main text size, so 0.36 by 0.072 of the screen.
	 */
	private final PointF sizeOfSettingsText = new PointF(sizeOfText.x * 0.60f, sizeOfText.y * 0.60f);
	private final float spaceBetweenSettingsItems = 0.02f;
	private final float sizeOfStar = 0.12f;
	private final float sizeOfSettings = 0.105f;
	private final float offsetOfIcons = 0.05f;
	
	// objects
	private Element background;
	private Element menu;
	private AnimatedElement logo;
	/**
	 * The rating star is the last entry, and makeSettingsItems depends on that to keep it while
	 * removing the rest.
	 */
	private List<Item> items;
	private List<Element> settingsSelection;
	
	// switches
	private boolean isSettings;
	/**
	 * True while the settings page is shown: set by the settings icon, cleared by
	 * backFromSettings. isSettings is the one-shot request that nextStep consumes to build that
	 * page.
	 */
	private boolean isSettingsMenu;
	public boolean isSettingsMenu() {
		return isSettingsMenu;
	}
	
	
	/**
	 * isEnd picks the end-of-game set (new game, exit) instead of the pause set (resume, restart,
	 * exit); the settings and star icons are added in both cases.
	 */
	public Menu(final boolean isEnd) { // isEnd == true for End Page
		
		isSettings = false;
		isSettingsMenu = false;
		
		background = new Element("bg_menu", R.drawable.backgrounds, 0.0f , 0.0f, 1.0f, 1.0f, 0.75f, 0.0f, 0.25f, 1.0f);
		
		menu = new Element("menu", R.drawable.menu, 0.0f , 0.0f, 0.70f, 0.60f, 0.0f, 0.0f, 1.0f, 1.0f)
				.pnt(0.5f, 0.0f)
				.pos(0.5f, Settings.offsetMenu);

		// The logo and the items are placed from the panel's edges and size, so the panel must
		// exist before these calls.
		setAnimatedLogo();
		makeMenuItems(isEnd);
	}



	private void setAnimatedLogo() {
		logo = new AnimatedElement("logo");
		int colorOfLogo;
		// Thresholds on hiScore: below 100 blue, below 200 red, below 400 green, below 700 yellow,
		// below 1000 violet, otherwise white; e.g. 450 gives yellow.
		if (Start.scoreManager().hiScore() < 100)
			colorOfLogo = R.drawable.logos_1blue;
		else if (Start.scoreManager().hiScore() < 200)
			colorOfLogo = R.drawable.logos_2red;
		else if (Start.scoreManager().hiScore() < 400)
			colorOfLogo = R.drawable.logos_3green;	
		else if (Start.scoreManager().hiScore() < 700)
			colorOfLogo = R.drawable.logos_4yellow;
		else if (Start.scoreManager().hiScore() < 1000)
			colorOfLogo = R.drawable.logos_5violet;			
		else
			colorOfLogo = R.drawable.logos_6white;
		
		// Eight frames cut from one texture as two columns by four rows, each a half-width,
		// quarter-height region, taken from the 0.75 row down to the 0 row and looped
		// periodically.
		logo.addSlide(
				new Element("logo_60", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.75f, 0.50f, 0.25f).pnt(0.5f, 0.5f),
				new Element("logo_65", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.5f, 0.75f, 0.50f, 0.25f).pnt(0.5f, 0.5f),
				new Element("logo_70", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.50f, 0.50f, 0.25f).pnt(0.5f, 0.5f),
				new Element("logo_75", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.5f, 0.50f, 0.50f, 0.25f).pnt(0.5f, 0.5f),
				new Element("logo_80", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.25f, 0.50f, 0.25f).pnt(0.5f, 0.5f),
				new Element("logo_85", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.5f, 0.25f, 0.50f, 0.25f).pnt(0.5f, 0.5f),
				new Element("logo_90", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.00f, 0.50f, 0.25f).pnt(0.5f, 0.5f),
				new Element("logo_95", colorOfLogo, 0.0f, 0.0f, 1.0f, 1.0f, 0.5f, 0.00f, 0.50f, 0.25f).pnt(0.5f, 0.5f))
				.pos(0.5f, menu.posUE() + 0.09f)
				.siz(0.85f, 0.25f)
				.setRuleREGULAR(100)
				.setRepetition(AnimatedElement.RulesOfRepetition.PERIODIC);
	}
	private void makeMenuItems(boolean isEnd) {
		// Both lists are replaced, so backFromSettings must remove the old selection elements
		// before calling this.
		items = new ArrayList<Item>();
		settingsSelection = new ArrayList<Element>();
		
		if (isEnd) {
			// End page: the two items sit at two thirds and one third of the panel height above
			// posY, plus offsetOfText; with posY 0.2 and height 0.6 that is 0.63 and 0.43.
			items.add(new Item(new Element("item_newGame", R.drawable.items, 0.0f, 0.0f, sizeOfText.x ,sizeOfText.y, 0.0f, 0.625f, 1.0f, 0.125f)
							.pnt(0.5f, 0.5f)
							.pos(0.5f, menu.sizY() / 3.0f * 2.0f + menu.posY() + offsetOfText),
				new PointF(0.0f, 0.5f), new Item.IAction() {
					@Override
					public void action() {
						Start.restartGame();
					}
				}));
			
			items.add(new Item(new Element("item_exitGame", R.drawable.items, 0.0f, 0.0f, sizeOfText.x, sizeOfText.y, 0.0f, 0.875f, 1.0f, 0.125f)
					.pnt(0.5f, 0.5f)
					.pos(0.5f, menu.sizY() / 3.0f + menu.posY() + offsetOfText),
				new PointF(0.0f, 0.75f), new Item.IAction() {
					@Override
					public void action() {
						Engine.finishApp();
					}
				}));
		}
		else {
			// Pause page uses quarters instead: with posY 0.2 and height 0.6 the three items land
			// at 0.68, 0.53 and 0.38.
			items.add(new Item(new Element("item_resume", R.drawable.items, 0.0f, 0.0f, sizeOfText.x ,sizeOfText.y, 0.0f, 0.375f, 1.0f, 0.125f)
					.pnt(0.5f, 0.5f)
					.pos(0.5f, menu.sizY() / 4.0f * 3.0f + menu.posY() + offsetOfText),
				new PointF(0.0f, 0.25f),new Item.IAction() {
					@Override
					public void action() {
						Start.resumeGame();
					}
				}));
			
			items.add(new Item(new Element("item_restart", R.drawable.items, 0.0f, 0.0f, sizeOfText.x, sizeOfText.y, 0.0f, 0.125f, 1.0f, 0.125f)
					.pnt(0.5f, 0.5f)
					.pos(0.5f, menu.sizY() / 4.0f * 2.0f + menu.posY() + offsetOfText),
				new PointF(0.0f, 0.0f), new Item.IAction() {
					@Override
					public void action() {
						Start.restartGame();
					}
				}));
			
			items.add(new Item(new Element("item_exitGame", R.drawable.items, 0.0f, 0.0f, sizeOfText.x, sizeOfText.y, 0.0f, 0.875f, 1.0f, 0.125f)
					.pnt(0.5f, 0.5f)
					.pos(0.5f, menu.sizY() / 4.0f + menu.posY() + offsetOfText),
				new PointF(0.0f, 0.75f), new Item.IAction() {
					@Override
					public void action() {
						Engine.finishApp();
					}
				}));
		}
		
		// Height is the width times renW/renH so the icon stays square on screen: on a 1080x1920
		// render, 0.105 wide becomes about 0.059 high. The vertical offset is scaled the same way,
		// so the gaps from the panel's left and lower edges match in pixels.
		items.add(new Item(new Element("item_settings", R.drawable.icons, 0.0f, 0.0f, sizeOfSettings , sizeOfSettings * Engine.renW() / Engine.renH(), 0.0f, 1.0f / 3.0f, 0.5f, 1.0f / 3.0f)
				.pnt(0.00f, 0.0f)
				.pos(menu.posLE() + offsetOfIcons, menu.posDE() + offsetOfIcons * Engine.renW() / Engine.renH()),
			new PointF(0.5f, 1.0f / 3.0f), new Item.IAction() {
				@Override
				public void action() {
					// Only flags the switch; the page is built at the start of the next nextStep,
					// outside the loop that is delivering this touch.
					isSettings = true;
					isSettingsMenu = true;
				}
			}));
		
		// Anchored at its right edge, offsetOfIcons inside the panel's right edge. It must stay
		// the last item, since makeSettingsItems keeps only the last one.
		items.add(new Item(new Element("item_star", R.drawable.icons, 0.0f, 0.0f, sizeOfStar, sizeOfStar * Engine.renW() / Engine.renH(), 0.0f, 2.0f / 3.0f, 0.5f, 1.0f / 3.0f)
				.pnt(1.00f, 0.0f)
				.pos(menu.posRE() - offsetOfIcons, menu.posDE() + offsetOfIcons * Engine.renW() / Engine.renH()),
			new PointF(0.5f, 2.0f / 3.0f), new Item.IAction() {
				@Override
				public void action() {
					String namespace = Engine.con().getPackageName();
					try {
						// Opens the store app's page for this package; if no activity handles the
						// market scheme, the catch opens the web store page for the same id.
						Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + namespace));
						// Android requires a new task when the starting context is not an
						// Activity.
						rate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Engine.con().startActivity(rate);
					} catch (ActivityNotFoundException anfe) {
						Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + namespace));
						rate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Engine.con().startActivity(rate);
					}    
				}
			}));
	}
	
	/**
	 * Clears the request flag first, so the page is built once per tap.
	 */
	private void makeSettingsItems() {
		
		isSettings = false;
		// Stops one short of the end, so the star stays on screen and is reused on the settings
		// page.
		for (int i = 0; i < items.size() - 1; i++) {
			items.get(i).item().remove();
		}
		
		Item starItem = items.get(items.size() - 1);
		items = new ArrayList<Item>();
		items.add(starItem);
		
		
		// Same place and size as the settings icon it replaces.
		items.add(new Item(new Element("item_back", R.drawable.icons, 0.0f, 0.0f, sizeOfSettings , sizeOfSettings * Engine.renW() / Engine.renH(), 0.0f, 0.0f, 0.5f, 1.0f / 3.0f)
				.pnt(0.00f, 0.0f)
				.pos(menu.posLE() + offsetOfIcons, menu.posDE() + offsetOfIcons * Engine.renW() / Engine.renH()),
			new PointF(0.5f, 0.0f), new Item.IAction() {
				@Override
				public void action() {
					backFromSettings();
				}
			}));
		
		
		items.add(new Item(new Element("item_jumpOn", R.drawable.settings_items, menu.posLE() + offsetOfIcons, menu.posUE() - sizeOfSettingsText.y - offsetOfIcons, sizeOfSettingsText.x, sizeOfSettingsText.y, 0.0f, 0.9f, 1.0f, 0.1f),
			new PointF(0.0f, 0.8f), new Item.IAction() {
				@Override
				public void action() {
					// After toggling, moves the overlay to the matching texture row: 5/7 when
					// styleOfJump is true, 6/7 otherwise, the same rule as its initial row.
					Config.changeStyleOfJump();
					if (Config.styleOfJump())
						Element.getFirst("item_jumpOnSelection").tposY(5.0f / 7.0f);
					else
						Element.getFirst("item_jumpOnSelection").tposY(6.0f / 7.0f);
				}
			}));
		// Right-aligned offsetOfIcons inside the panel; its texture is a strip of seven rows, each
		// 1/7 high.
		settingsSelection.add(new Element("item_jumpOnSelection", R.drawable.settings_selection, menu.posRE() - offsetOfIcons - sizeOfSettingsText.x * 121.0f / 206.0f, menu.posUE() - sizeOfSettingsText.y - offsetOfIcons , sizeOfSettingsText.x * 121.0f / 206.0f, sizeOfSettingsText.y, 0.0f, (Config.styleOfJump()? 5.0f / 7.0f : 6.0f / 7.0f), 1.0f, 1.0f / 7.0f));
		

		float offset;
		// Maps the dead-points count to a row: 10 to 4/7, 50 to 3/7, 100 to 2/7, anything else to
		// 1/7. The action below repeats this mapping, and the two must stay in step.
		if (Config.numberOfDeadPoints() == 10)
			offset = 4.0f / 7.0f;
		else if (Config.numberOfDeadPoints() == 50)
			offset = 3.0f / 7.0f;
		else if (Config.numberOfDeadPoints() == 100)
			offset = 2.0f / 7.0f;
		else
			offset = 1.0f / 7.0f;
		// This is placed relative to item_jumpOn's lower edge, found by name. It must be built
		// after item_jumpOn, or getFirst will not find it.
		items.add(new Item(new Element("item_numberOfDeadPoints", R.drawable.settings_items, menu.posLE() + offsetOfIcons, Element.getFirst("item_jumpOn").posDE() - spaceBetweenSettingsItems - 2 * sizeOfSettingsText.y, sizeOfSettingsText.x, 2 * sizeOfSettingsText.y, 0.0f, 0.6f, 1.0f, 0.2f),
			new PointF(0.0f, 0.4f), new Item.IAction() {
				@Override
				public void action() {
					Config.changeNumberOfDeadPoints();
					if (Config.numberOfDeadPoints() == 10) {
						Element.getFirst("item_numberOfDeadPointsSelection").tposY(4.0f / 7.0f);
					}
					else if (Config.numberOfDeadPoints() == 50) {
						Element.getFirst("item_numberOfDeadPointsSelection").tposY(3.0f / 7.0f);
					}
					else if (Config.numberOfDeadPoints() == 100) {
						Element.getFirst("item_numberOfDeadPointsSelection").tposY(2.0f / 7.0f);
					}
					else {
						Element.getFirst("item_numberOfDeadPointsSelection").tposY(1.0f / 7.0f);
					}
				}
			}));
		// Set 0.006 above the lower edge of item_numberOfDeadPoints, so that label must be created
		// first.
		settingsSelection.add(new Element("item_numberOfDeadPointsSelection", R.drawable.settings_selection, menu.posRE() - offsetOfIcons - sizeOfSettingsText.x * 121.0f / 206.0f, Element.getFirst("item_numberOfDeadPoints").posDE() + 0.006f, sizeOfSettingsText.x * 121.0f / 206.0f, sizeOfSettingsText.y, 0.0f, offset, 1.0f, 1.0f / 7.0f));
		
		// Each double-height label is 0.144 high, so with the 0.02 gap its lower edge sits 0.164
		// below the previous one.
		items.add(new Item(new Element("item_deleteDeadPoints", R.drawable.settings_items, menu.posLE() + offsetOfIcons, Element.getFirst("item_numberOfDeadPoints").posDE() - spaceBetweenSettingsItems - 2 * sizeOfSettingsText.y, sizeOfSettingsText.x, 2 * sizeOfSettingsText.y, 0.0f, 0.2f, 1.0f, 0.2f),
			new PointF(0.0f, 0.0f), new Item.IAction() {
				@Override
				public void action() {
					Start.scoreManager().deleteDeadPoints();
					// Shows the confirmation mark, which is created hidden, once the stored dead
					// points are deleted.
					Element.getFirst("item_ok").act(true);
				}
			}));
		settingsSelection.add(new Element("item_ok", R.drawable.settings_selection, menu.posRE() - offsetOfIcons - sizeOfSettingsText.x * 121.0f / 206.0f, Element.getFirst("item_deleteDeadPoints").posDE() + 0.006f, sizeOfSettingsText.x * 121.0f / 206.0f, sizeOfSettingsText.y, 0.0f, 0.0f, 1.0f, 1.0f / 7.0f).act(false));
	}
	
	public void nextStep() {
		// Keeps the player and then its dash indicator drawn beneath the menu background.
		Player.player().moveUnder(background);
		Player.dash().moveUnder(Player.player());
		
		// Built before touch dispatch, so this step's event already reaches the new items.
		if (isSettings)
			makeSettingsItems();
		
		// A release goes to touchUP and any other action to touch, each item being told whether
		// the event point lies on its element.
		if (me != null && me.getAction() == MotionEvent.ACTION_UP) {
			for (Item item : items) {
				item.touchUP(item.item().touches(Engine.touchP(me)));
			}
		}
		else if (me != null) {
			for (Item item : items) {
				item.touch(item.item().touches(Engine.touchP(me)));
			}
		}
		me = null;
	}
	
	public void cancel() {
		background.remove();
		menu.remove();
		logo.remove();
		for (Item i : items) {
			i.remove();
		}
		for (Element e: settingsSelection) {
			e.remove();
		}
	}
	
	/**
	 * Removes every settings-page item, including the star and the overlays, then rebuilds the
	 * normal page from Start.isEnd() instead of a stored flag.
	 */
	public void backFromSettings() {
		isSettingsMenu = false;
		for (Item i : items) {
			i.remove();
		}
		for (Element e: settingsSelection) {
			e.remove();
		}
		makeMenuItems(Start.isEnd());
	}
}
