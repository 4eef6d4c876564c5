package com.elvevo.biogame.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.elvevo.biogame.biobricks.BioBrick;
import com.elvevo.biogame.utils.LivingConditions;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Extends the Sprite class - A bacteria that floats while idle, holds installed bio bricks
 * and tracks its happiness against the living conditions of its media.
 *
 * @see Sprite
 */
public class Bacteria extends Sprite
{
    /**
     * The last brick in this list is the only one update() animates, so insertion order matters.
     */
    private ArrayList<BioBrick> installedBricks;

    /**
     * Vertical float offset, added only when drawing and in boundingRectangle; the stored position
     * never changes while floating.
     */
    private float offsetY;
    private enum Direction {UP,DOWN};
    private Direction dir;

    private float happiness;
    private float lastHappinessUpdate;

    private LivingConditions conditions;
    /**
     * Declaration order is significant: getRegion uses the ordinal as the texture row, so
     * VERY_HAPPY is row 0 and DEAD is row 4.
     */
    private enum HappinessState  { VERY_HAPPY,HAPPY,UNHAPPY,VERY_UNHAPPY,DEAD };

    /**
     * Each happiness update adds (media - need) * 0.001 per condition, e.g. media LB 60 against a
     * need of 50 adds 0.01.
     */
    private final float LB_CONST = 0.001f;
    private final float MSM_CONST = 0.001f;

    private HappinessState hs;

    /**
     * Frame size equals sprite size and fps is 0, so the base update never advances frames; the
     * row comes from the happiness state instead.
     */
    public Bacteria(Texture texture, int spriteWidth, int spriteHeight)
    {   super(texture,spriteWidth,spriteHeight,1, 0); // no frames or frames per second for bacteria
        installedBricks = new ArrayList<BioBrick>();
        offsetY = 0;
        dir = Direction.UP;
        happiness = 50; // starts at a happy neutral
        // 50 lb and 20 msm;
        conditions = new LivingConditions(50,20);
        lastHappinessUpdate = 0;
        hs = HappinessState.HAPPY;
    }

    public Bacteria(Texture texture, int spriteWidth, int spriteHeight, int frameWidth, int frameHeight, int numFrames, int fps)
    {
        super(texture,spriteWidth,spriteHeight,frameWidth,frameHeight,numFrames,fps);
        installedBricks = new ArrayList<BioBrick>();
        offsetY = 0;
        dir = Direction.UP;
        happiness = 50; // starts at a happy neutral
        conditions = new LivingConditions(50,20);
        lastHappinessUpdate = 0;
        hs = HappinessState.HAPPY;
    }

    public void installBrick(BioBrick b)
    {   installedBricks.add(b);
        // Installing a brick stops the idle floating.
        idle = false;
        changeConditions(b,true);
    }
    /**
     * Adds the brick's LB and MSM to this bacteria's needs when installed and subtracts them when
     * removed, so a matching pair of calls restores the original values, e.g. LB 50 to 60 and
     * back.
     */
    public void changeConditions(BioBrick b, boolean installed)
    {   LivingConditions brickConditions = b.getConditions();
        int sign = installed ? 1 : -1;
        conditions.setLB(conditions.getLB() + (sign * brickConditions.getLB()));
        conditions.setMSM(conditions.getMSM() + (sign * brickConditions.getMSM()));
    }
    public Boolean isInstalled(BioBrick b)
    {   BioBrick brick;
        for ( Iterator<BioBrick> iterator = installedBricks.iterator(); iterator.hasNext(); )
        {   brick = iterator.next();
            // Matches by class, not by instance, so any brick of the same class counts; an empty
            // list gives false.
            if (brick.getClass()==b.getClass())
            {    return true;
            }
        }
        return false;
    }
    /**
     * Rounds to at most two decimals, e.g. 50.456 becomes 50.46; Locale.US keeps the decimal point
     * a dot, which Double.parseDouble requires.
     */
    public double getHappiness()
    {   return Double.parseDouble(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(happiness));
    }

    /**
     * Updates the happiness from the difference between the media's conditions
     * and the conditions the bacteria needs
     *
     * @param media           the current media of the bacteria
     *
     */
    public void calculateHappiness( LivingConditions media )
    {
        float m_lb = media.getLB();
        float m_msm = media.getMSM();

        float b_lb = conditions.getLB();
        float b_msm = conditions.getMSM();

        happiness += ( ( m_lb - b_lb ) * LB_CONST );
        happiness += ( ( m_msm - b_msm ) * MSM_CONST );

        // The checks run in ascending order; at 100 or above none match and the previous state is
        // kept.
        if ( happiness <= 0 ) hs = HappinessState.DEAD;
        else if ( happiness < 25 ) hs = HappinessState.VERY_UNHAPPY;
        else if ( happiness < 50 ) hs = HappinessState.UNHAPPY;
        else if ( happiness < 75 ) hs = HappinessState.HAPPY;
        else if ( happiness < 100 ) hs = HappinessState.VERY_HAPPY;
    }
    /**
     * Gets the rectangle of the bounding box for this sprite
     *
     * @return  the bounding rectangle of the sprite
     * @see     Rectangle
     */
    public Rectangle boundingRectangle()
    {   return new Rectangle((int)getX(),(int)getY()-offsetY, (int)getWidth(), (int)getHeight());
    }

    @Override
    public TextureRegion getRegion()
    {   int y = (int)(hs.ordinal() * getFrameHeight());
        // The region is always 175 by 85 at x 0, whatever the frame size.
        return new TextureRegion(getTexture(), 0, y, 175, 85 );
    }
    /**
     * Floats the bacteria up and down by moving offsetY, turning round
     * once it passes 13 in either direction
     * @param   delta the time since the last frame
     *
     */
    public void floatBac(float delta)
    {
        if(offsetY > 13)
            dir = Direction.DOWN;
        else if(offsetY < -13)
           dir = Direction.UP;

        // Only the sign of 15 matters: moveOffset turns it into a step of 0.3, so the offset can
        // pass 13 by up to one step before turning.
        if(dir == Direction.UP)
            moveOffset(0, 15);
        else
            moveOffset(0, -15);
    }

    /**
     * Moves the offsetY of the bacteria.
     *
     * @param x the magnitude of the movement of X
     * @param y the magnitude of the movement of Y
     */
    private void moveOffset(float x, float y)
    {
        // floatBac always passes x as 0, so each call moves offsetY by exactly plus or minus 0.3.
        float newX = 0.0f, newY = 0.0f, dx, dy, rx, ry;
        float multiplier = 0.3f;

        dx = x;
        dy = y;

        if(dx != 0 && dy != 0) //speed based on direction. for x and y
        {   float length = (float)Math.sqrt(dx*dx + dy*dy);
            rx = dx/length;
            ry = dy/length;
            newX = ((rx) * multiplier);
            newY = ((ry) * multiplier);
        }
        else //straight up, down, left or right.
        {   rx = dx != 0.0f ? dx/Math.abs(dx) : 0;
            ry = dy != 0.0f ? dy/Math.abs(dy) : 0;

            newX = ((rx) * multiplier);
            newY = ((ry) * multiplier);
        }
        offsetY += newY;
    }
    /**
     * Moves the bacteria out of view, and sets idle to false.
     *
     */
    public void kill()
    {
        // Called every frame while DEAD; each call steps down 2 units until the sprite is fully
        // below the screen at -(height + 20).
        idle = false;
        if(getY()>-getHeight())
        {  move(getX(), -(getHeight()+20), 2f, false);
        }
    }

    public ArrayList<BioBrick> getBricks()
    {
       // Returns the list itself; changing it directly skips changeConditions.
       return installedBricks;
    }

    /**
     * Removes the specified bio brick from the list of installed bio bricks
     *
     * @param   b   the bio brick to remove
     * @return      boolean if the remove was successful
     */
    public boolean removeBioBrick(BioBrick b)
    {
        // Conditions are only reverted if an element was actually removed; remove uses equals,
        // unlike isInstalled's class match.
        if(installedBricks.remove(b))
        {   changeConditions(b,false);
            return true;
        }
        return false;
    }

    /**
     * Updates the bioBrick animations.
     * Updates the floating.
     * Updates the happiness and kills the bacteria when dead
     *
     * @param   delta the time since the last frame
     * @param   media the current media of the bacteria
     */
    public void update (float delta, LivingConditions media)
    {
        // if idle float it up and down
        if(idle) floatBac(delta);

        // only the last installed brick is animated
        if(installedBricks.size()>0)
        {	BioBrick lastBrick = installedBricks.get(installedBricks.size()-1);
            if(!lastBrick.getAnimated()) lastBrick.update(delta);
        }

        // The delta of the frame that recalculates is not added, so the period is slightly over
        // one second.
        if ( lastHappinessUpdate >= 1 ) // update happiness once per second
        {
            calculateHappiness( media );
            lastHappinessUpdate = 0;
        }
        else lastHappinessUpdate += delta;

        if ( hs == HappinessState.DEAD ) kill();

    }

    /**
     * Draws the bacteria using the stored offsetY which is calculated when floating.
     *
     * @param   batch sprite batch to use to draw
     * @param   delta the time since the last frame
     */
    @Override
    public void draw(SpriteBatch batch, float delta)
    {
        // The float offset shifts only the drawn image, not the sprite's position.
        batch.draw(getRegion(), getX(), getY()+offsetY, getWidth(), getHeight());
    }
}
